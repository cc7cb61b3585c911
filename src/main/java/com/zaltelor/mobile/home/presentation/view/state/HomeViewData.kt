/*
 * Immutable data for the home screen: a background image, the primary menu items, the menu items
 * that spill over from them, and a list of NavigationWithResult interceptors.
 */
package com.zaltelor.mobile.home.presentation.view.state

import com.zaltelor.mobile.core.utils.navigation.NavigationWithResult
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationItem
import com.zaltelor.mobile.navigation.ImageResourceHolder

data class HomeViewData(
    val backgroundImage: ImageResourceHolder,

    val menuItems: List<NavigationItem>,
    val overspilledMenuItems: List<NavigationItem>,

    //Navigation interceptors
    val navInterceptors: List<NavigationWithResult>,
)

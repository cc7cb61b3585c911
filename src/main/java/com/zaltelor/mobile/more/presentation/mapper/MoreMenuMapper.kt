/*
 * Declares the one conversion from overflow MenuItem2 entries into MoreViewData for the More
 * screen.
 */
package com.zaltelor.mobile.more.presentation.mapper

import com.zaltelor.mobile.bottomnav.item.MenuItem2
import com.zaltelor.mobile.more.presentation.view.navigation.MoreViewData

interface MoreMenuMapper {
    fun map(extraMenuItems: List<MenuItem2>): MoreViewData
}

/*
 * Sets the contract between the More screen and its presenter. The view observes viewData for the
 * menu and navigationEvents for destinations, and it calls the four methods on load, on show, on
 * an item tap and on an account tap.
 */
package com.zaltelor.mobile.more.presentation.viewmodel

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.more.presentation.view.navigation.MoreNavigationAction
import com.zaltelor.mobile.more.presentation.view.navigation.MoreNavigationItem
import com.zaltelor.mobile.more.presentation.view.navigation.MoreViewData

interface MorePresenter {
    val viewData: LiveData<Resource<MoreViewData>>
    val navigationEvents: LiveData<Event<MoreNavigationAction>>

    fun loadMenu()
    fun onScreenShown()
    fun onMenuItemClicked(item: MoreNavigationItem)
    fun onAccountClicked()
}

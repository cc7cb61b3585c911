/*
 * Drives the More screen. loadMenu fetches overflow items from BottomNavMenu, maps them with
 * MoreMenuMapper and publishes them in viewData. Both click handlers report to NavigationListener
 * before they post a Navigate event.
 */
package com.zaltelor.mobile.more.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.analytics.NavigationListener
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.more.MoreAnalytics
import com.zaltelor.mobile.R.id as StringRes
import com.zaltelor.mobile.more.presentation.mapper.MoreMenuMapper
import com.zaltelor.mobile.more.presentation.view.navigation.MoreNavigationAction
import com.zaltelor.mobile.more.presentation.view.navigation.MoreNavigationItem
import com.zaltelor.mobile.more.presentation.view.navigation.MoreViewData
import com.zaltelor.mobile.more.presentation.view.navigation.Navigate

class MorePresenterImpl(
    private val moreAnalytics: MoreAnalytics,
    private val moreMapper: MoreMenuMapper,
    private val menuConfigurationService: BottomNavMenu,
    private val navigationAnalytics: NavigationListener
) : DisposableViewModel(), MorePresenter {

    override val viewData: MutableLiveData<Resource<MoreViewData>> = MutableLiveData()
    override val navigationEvents: MutableLiveData<Event<MoreNavigationAction>> = MutableLiveData()

    /**
     * Any exception from fetching or mapping is only recorded as non-fatal. viewData is not
     * updated, so observers keep the previous value, or see nothing if none was ever set. Because
     * it assigns LiveData.value directly, this must run on the main thread.
     */
    override fun loadMenu() {
        try {
            val menuItems = menuConfigurationService.getOverflowItems()
            val viewData = moreMapper.map(menuItems)
            this.viewData.value = Resource.Data(viewData)
        } catch (ex: Exception) {
            moreAnalytics.recordNonFatal(ex)
        }
    }

    override fun onScreenShown() {
        moreAnalytics.trackMoreScreen()
    }

    /**
     * The graph id and args come straight from the mapper's MoreNavigationItem, so a Webapp item
     * opens webview_graph with its WebViewFragment bundle.
     */
    override fun onMenuItemClicked(item: MoreNavigationItem) {
        navigationAnalytics.onNavigate(item.analyticsData)
        navigationEvents.value = Event(Navigate(item.navigationGraphId, item.graphArgs))
    }

    /**
     * The account destination is fixed and takes no arguments. Analytics records it through onBack
     * rather than onNavigate.
     */
    override fun onAccountClicked() {
        navigationAnalytics.onBack()
        navigationEvents.value = Event(Navigate(StringRes.account_graph, null))
    }
}

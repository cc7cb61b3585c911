/*
 * Builds the home screen's bottom navigation from the configured menu items. map turns each
 * configured item into a navigation item whose position is its index, and only the dashboard entry
 * carries score data. It then splits the list so that at most five items are shown and the rest
 * move behind a More entry. It also wraps the seasonal image URL and collects navigation
 * interceptors for the configured items. The class holds no mutable state, so each map call
 * rebuilds everything from the menu configuration.
 */
package com.zaltelor.mobile.homescreen.core.mapper

import com.zaltelor.mobile.R
import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.bottomnav.NavInterceptorProvider
import com.zaltelor.mobile.bottomnav.item.MenuItem2
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationDashboardItem
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationIconItem
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationItem
import com.zaltelor.mobile.home.presentation.view.state.HomeViewData
import com.zaltelor.mobile.navigation.ImageResourceHolder
import com.zaltelor.mobile.seasonal.image.model.SeasonalImage
import com.zaltelor.mobile.webview.view.WebViewFragmentArgs

class HomeViewDataMapperImpl(
    private val menuConfigurationService: BottomNavMenu,
    private val navInterceptorProvider: NavInterceptorProvider,
    private val resourceProvider: ResourceProvider,
) : HomeViewDataMapper {

    /**
     * Picks the navigation id and icon by item subtype. Every branch sets hasBadge to false and
     * passes position through unchanged.
     */
    private fun createBottomNavItem(
        menuItem: MenuItem2,
        position: Int,
        dashboardData: DashboardData?,
    ): NavigationItem {
        // Both values are null when dashboardData or its creditReportInfo is null, and only the
        // Dashboard branch uses them.
        val score: Int? = dashboardData?.creditReportInfo?.score
        val maxScore: Int? = dashboardData?.creditReportInfo?.scoreMaxValue

        // There is no else branch, so this when must cover every MenuItem2 subtype. A new subtype
        // needs its own branch here before this compiles.
        return when (menuItem) {
            is MenuItem2.Dashboard -> NavigationDashboardItem(
                position = position,
                navigationId = R.id.navigation_dashboard,
                menuItemId = menuItem.id,
                title = menuItem.title,
                hasBadge = false,
                score = score,
                maxScore = maxScore,
            )
            is MenuItem2.CoachingHub -> NavigationIconItem(
                position = position,
                navigationId = R.id.navigation_coaching_hub,
                menuItemId = menuItem.id,
                title = menuItem.title,
                hasBadge = false,
                icon = R.drawable.ic_target
            )
            is MenuItem2.Report -> NavigationIconItem(
                position = position,
                navigationId = R.id.navigation_report,
                menuItemId = menuItem.id,
                title = menuItem.title,
                hasBadge = false,
                icon = R.drawable.ic_document
            )
            is MenuItem2.Timeline -> NavigationIconItem(
                position = position,
                navigationId = R.id.navigation_timeline,
                menuItemId = menuItem.id,
                title = menuItem.title,
                hasBadge = false,
                icon = R.drawable.ic_timeline_legacy,
            )
            is MenuItem2.Offers -> NavigationIconItem(
                position = position,
                navigationId = R.id.navigation_offers,
                menuItemId = menuItem.id,
                title = menuItem.title,
                hasBadge = false,
                icon = R.drawable.ic_credit_card_multiple
            )
            is MenuItem2.Protect -> NavigationIconItem(
                position = position,
                navigationId = R.id.navigation_protect,
                menuItemId = menuItem.id,
                title = menuItem.title,
                hasBadge = false,
                icon = R.drawable.ic_protect,
            )
            is MenuItem2.Webapp -> {
                // Web-app items carry their URL, their title and the default fullscreen preset as
                // a bundle, which the navigation item holds as localArguments for the web view
                // graph.
                val args = WebViewFragmentArgs(
                    relativeUrl = menuItem.webappDestination,
                    title = menuItem.webappTitle,
                    fullScreenConfig = FullscreenConfigProvider.presets.defaultConfig
                ).toBundle()

                NavigationIconItem(
                    position = position,
                    navigationId = R.id.webview_graph,
                    menuItemId = menuItem.id,
                    title = menuItem.title,
                    hasBadge = false,
                    icon = iconResIdFor(menuItem),
                    iconUrl = secondaryLabelFor(menuItem),
                    localArguments = args
                )
            }
        }
    }

    /**
     * Only the covid_hub id gets its own drawable; every other web-app item falls back to the
     * document icon.
     */
    private fun iconResIdFor(item: MenuItem2.Webapp) = when (item.id) {
        "covid_hub" -> R.drawable.ic_navigation_covid_hub
        else -> R.drawable.ic_document
    }

    /**
     * covid_hub gets a null iconUrl, while other web-app items pass on their own iconUrl.
     */
    private fun secondaryLabelFor(item: MenuItem2.Webapp) = when (item.id) {
        "covid_hub" -> null
        else -> item.iconUrl
    }

    /**
     * Splits by each item's position field, not its list index. map assigns positions 0, 1, 2 and
     * so on in order, so the two agree here.
     */
    private fun splitIntoVisibleAndMore(
        list: List<NavigationItem>,
        maxDisplayedItems: Int
    ): Pair<List<NavigationItem>, List<NavigationItem>> {
        val visible = list.filterTo(mutableListOf()) { it.position < maxDisplayedItems }
        val overflow = list.filterTo(mutableListOf()) { it.position >= maxDisplayedItems }

        // With five or fewer items nothing overflows and both lists come back unchanged, so no
        // More entry appears. With 3 items, all three are visible.
        if (overflow.isEmpty()) return visible to overflow

        // More takes the last visible slot, which is position 4 when the limit is 5. Its title
        // comes from string resources.
        val moreItem = NavigationIconItem(
            position = maxDisplayedItems - 1,
            navigationId = R.id.navigation_more,
            menuItemId = "more",
            title = resourceProvider.getString(R.string.navigation_menu_more),
            hasBadge = false,
            icon = R.drawable.ic_more
        )

        // With 7 items and max 5: visible is positions 0..4; drop the last and append More,
        // giving 0,1,2,3 and More at 4, so the visible count stays 5.
        val slicedVisible = visible
            .dropLast(1)
            .plus(moreItem)

        // Overflow becomes the old items 4, 5 and 6, each shifted by one to 5, 6 and 7.
        val slicedOverflow = (visible.takeLast(1) + overflow) // The last visible item moves to the overflow
            .map {
                // This when has no else, so it must match every NavigationItem subtype. copy
                // shifts the position and keeps all other fields.
                when (it) {
                    is NavigationIconItem -> it.copy(position = it.position + 1)
                    is NavigationDashboardItem -> it.copy(position = it.position + 1)
                }
            }

        return slicedVisible to slicedOverflow
    }

    override fun map(
        dashboardData: DashboardData?,
        seasonalImage: SeasonalImage?
    ): HomeViewData {
        // Positions follow the menu order. With six configured items, the sixth gets position 5,
        // so it and the item at position 4 go to overflow as 5 and 6, with More at 4.
        val fullMenuItemList = menuConfigurationService.getMenuItems()
            .mapIndexed { index, menuItem ->
                createBottomNavItem(
                    menuItem = menuItem,
                    position = index,
                    dashboardData = dashboardData
                )
            }

        // Limit of the bottom bar, counting the More entry when one is needed.
        val maxDisplayedItems = 5
        val (visibleItems, moreItems) = splitIntoVisibleAndMore(fullMenuItemList, maxDisplayedItems)

        // A null seasonal image gives a holder with a null URL rather than no holder.
        val imageResourceHolder = ImageResourceHolder(seasonalImage?.url)

        // Interceptors come from every configured item, whether visible or overflowed. Items
        // without an interceptor drop out, so with HomeModule's provider only an Offers item
        // contributes one.
        val navInterceptors =
            menuConfigurationService.getMenuItems()
                .mapNotNull { topLevelItem ->
                    navInterceptorProvider.getNavInterceptor(topLevelItem)
                }

        return HomeViewData(
            backgroundImage = imageResourceHolder,
            menuItems = visibleItems,
            overspilledMenuItems = moreItems,
            navInterceptors = navInterceptors,
        )
    }
}

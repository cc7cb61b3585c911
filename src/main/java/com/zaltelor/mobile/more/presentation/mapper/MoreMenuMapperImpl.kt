/*
 * Turns the overflow MenuItem2 list into MoreViewData for the More screen. Each item is converted
 * in list order by a when over its subtype, and its index is kept so analytics can report a
 * position. Webapp items choose their icon and subtitle by id and carry WebViewFragment arguments,
 * while Timeline and CoachingHub pass bundles that show a back arrow. The class holds no state.
 */
package com.zaltelor.mobile.more.presentation.mapper

import com.zaltelor.mobile.bottomnav.item.MenuItem2
import com.zaltelor.mobile.analytics.NavigationAnalyticsData
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.hub.presentation.home.view.HubHomeFragmentArgs
import com.zaltelor.mobile.more.Drawables
import com.zaltelor.mobile.R.id as StringRes
import com.zaltelor.mobile.more.presentation.view.navigation.MoreNavigationItem
import com.zaltelor.mobile.more.presentation.view.navigation.MoreViewData
import com.zaltelor.mobile.timeline.presentation.TimelineFragmentArgs
import com.zaltelor.mobile.webview.view.WebViewFragmentArgs

class MoreMenuMapperImpl : MoreMenuMapper {

    /**
     * mapIndexed keeps the input order, and an empty list yields MoreViewData with no items.
     */
    override fun map(extraMenuItems: List<MenuItem2>): MoreViewData {
        val items = extraMenuItems.mapIndexed { index, menuItem ->
            menuItem.toMenuItem(index)
        }
        return MoreViewData(items, false)
    }

    /**
     * This must handle every MenuItem2 subtype. Dashboard throws IllegalArgumentException, which
     * escapes map. MorePresenterImpl.loadMenu catches and records it, so one Dashboard entry
     * leaves viewData unchanged for the whole list.
     */
    private fun MenuItem2.toMenuItem(position: Int): MoreNavigationItem = when (this) {
        is MenuItem2.Report ->
            MoreNavigationItem(StringRes.navigation_report, title, Drawables.ic_document, analyticsData = createAnalyticsItem(this, position))
        is MenuItem2.Offers ->
            MoreNavigationItem(StringRes.navigation_offers, title, Drawables.ic_credit_card_multiple, analyticsData = createAnalyticsItem(this, position))
        is MenuItem2.Protect ->
            MoreNavigationItem(StringRes.navigation_protect, title, Drawables.ic_protect, analyticsData = createAnalyticsItem(this, position))
        is MenuItem2.Timeline ->
            MoreNavigationItem(StringRes.navigation_timeline, title, Drawables.ic_timeline_legacy, graphArgs = TimelineFragmentArgs(backArrowVisible = true).toBundle(), analyticsData = createAnalyticsItem(this, position))
        is MenuItem2.Webapp ->
            MoreNavigationItem(StringRes.webview_graph, title, iconFor(this), subtitleFor(this), WebViewFragmentArgs(relativeUrl = this.webappDestination, title = this.webappTitle, fullScreenConfig = FullscreenConfigProvider.presets.defaultConfig).toBundle(), createAnalyticsItem(this, position))
        is MenuItem2.CoachingHub ->
            MoreNavigationItem(StringRes.navigation_coaching_hub, title, Drawables.ic_target, graphArgs = HubHomeFragmentArgs(backArrowVisible = true).toBundle(), analyticsData = createAnalyticsItem(this, position))
        is MenuItem2.Dashboard -> throw IllegalArgumentException("$this should not be used in More screen!")
    }

    /**
     * Only the id covid_hub gets its own icon. Every other webapp id, including unknown ones,
     * falls back to the document icon.
     */
    private fun iconFor(webappItem: MenuItem2.Webapp) =
        when (webappItem.id) {
            "covid_hub" -> Drawables.ic_navigation_covid_hub
            else -> Drawables.ic_document
        }

    /**
     * covid_hub shows no subtitle. Other webapps pass their iconUrl in the fourth constructor
     * position of MoreNavigationItem.
     */
    private fun subtitleFor(webappItem: MenuItem2.Webapp): String? =
        when (webappItem.id) {
            "covid_hub" -> null
            else -> webappItem.iconUrl
        }

    /**
     * positionWeighting is the zero-based index from map, so the first overflow item reports
     * position 6 and the third reports 8.
     */
    private fun createAnalyticsItem(menuItem: MenuItem2, positionWeighting: Int): NavigationAnalyticsData {
        // overflow positions are reported with an offset of 6
        return NavigationAnalyticsData(menuItem.id, 6 + positionWeighting, menuItem.title)
    }
}

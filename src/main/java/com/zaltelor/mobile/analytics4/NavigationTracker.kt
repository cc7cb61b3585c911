/*
 * Sends main-navigation clicks to Segment as `fe_main_navigation_item_clicked`, with item,
 * position and title. Back navigation sends the same event with item `my_account` and no position
 * or title.
 */
package com.zaltelor.mobile.analytics4

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.NavigationAnalyticsData
import com.zaltelor.mobile.analytics.NavigationListener

internal class NavigationTracker(
  private val segment: SegmentWrapper
) : NavigationListener {

  override fun onNavigate(data: NavigationAnalyticsData) {
    segment.track(
      "fe_main_navigation_item_clicked",
      mapOf(
        "item" to data.item,
        "position" to data.position.toString(),
        "title" to data.title
      )
    )
  }

  override fun onBack() {
    segment.track(
      "fe_main_navigation_item_clicked",
      mapOf("item" to "my_account")
    )
  }
}

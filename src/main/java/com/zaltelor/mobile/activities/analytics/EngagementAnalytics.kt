/*
 * Turns app-shortcut URIs and push-notification clicks into tracking events sent through the
 * injected SegmentWrapper. Each method builds a string map of properties and makes one track call.
 */
package com.zaltelor.mobile.activities.analytics

import android.net.Uri
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

private const val MENU_ITEM_REPORT = "report"
private const val MENU_ITEM_TIME = "timeline"
private const val MENU_ITEM_OFFER = "offers"
private const val MENU_ITEM_COACHING = "coaching"

class EngagementAnalytics(private val segment: SegmentWrapper) {

    fun trackShortcutSelected(uri: Uri, loggedIn: Boolean) {
        // Both /report and /report/overview map to the report item. Any other path, or a null
        // path, yields null and sends no event. For example, /timeline sends menu_item=timeline.
        when (uri.path) {
            "/report" -> MENU_ITEM_REPORT
            "/report/overview" -> MENU_ITEM_REPORT
            "/timeline" -> MENU_ITEM_TIME
            "/offers" -> MENU_ITEM_OFFER
            "/coaching" -> MENU_ITEM_COACHING
            else -> null
        }?.let { menuItem ->

            val info = mapOf(
                    "logged_in_status" to if (loggedIn) "logged_in" else "logged_out",
                    "menu_item" to menuItem)

            segment.track("fe_app_shortcut_menu_selected", info)
        }
    }

    fun trackPushNotificationClicked(title: String, content: String, url: String?) {
        val info = mutableMapOf<String, String>(
                "action" to "clicked",
                "title" to title,
                "content" to content)

        // The url key is added only when url is non-null, so the event carries three or four
        // properties.
        url?.apply { info["url"] = url }

        segment.track("mobile_app_push_notification", info)
    }
}

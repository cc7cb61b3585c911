/*
 * Sends a session-resumed event tagged with direct access, then stores the current time as
 * last_app_access_date in the wrapper's context.
 */
package com.zaltelor.mobile.activities.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import java.util.Date

class SessionAnalytics(private val segment: SegmentWrapper) {

    fun trackSessionResumed() {
        val accessMethod = mapOf("access_method" to "direct")
        segment.track("mobile_app_session_resumed", accessMethod)
        segment.putContext("last_app_access_date", Date())
    }
}

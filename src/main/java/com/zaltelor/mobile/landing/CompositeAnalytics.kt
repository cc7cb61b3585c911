/*
 * Bundles three analytics collaborators into one object. Screen-tracking and crash-reporting calls
 * are forwarded through Kotlin interface delegation to the injected instances. Landing-page click
 * and video events go straight to the segment wrapper.
 */
package com.zaltelor.mobile.landing

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics.ScreenTracker

class CompositeAnalytics(
    private val segment: SegmentWrapper,
    private val devAnalytics: CrashReporter,
    private val commonAnalytics: ScreenTracker
) : ScreenTracker by commonAnalytics,
    CrashReporter by devAnalytics {

    fun trackLoginClicked() {
        segment.track("fe_login_clicked", mapOf("login_type" to "web_auth"))
    }

    /**
     * Goes through the delegated trackScreen, so this lands on commonAnalytics, not segment.
     */
    fun trackSeeScoreClicked() {
        trackScreen("See your score")
    }

    fun trackVideoPlayed() {
        segment.track("fe_homepage_video_played", mapOf("video" to "promo"))
    }
}

/*
 * Turns each dashboard callback into a Segment track or screen call with a fixed event name and a
 * small property map, while every CrashReporter member is delegated to devAnalytics. Callbacks
 * that share an event, such as the reauthentication starts, go through private helpers that differ
 * only in the one property value they pass. All property values are strings, so numbers and
 * booleans are converted with toString, and SegmentWrapper adds its shared tracking properties to
 * every event.
 */
package com.zaltelor.mobile.dashboard.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter

class DashboardTrackerImpl(
    private val segment: SegmentWrapper,
    private val devAnalytics: CrashReporter,
) : DashboardTracker,
    CrashReporter by devAnalytics {

    /**
     * user_journey is preauth or reauth, as passed by the two find-out-more callbacks.
     */
    private fun trackFindOutMore(userJourney: String) {
        val properties = mapOf("user_journey" to userJourney)
        segment.track("fe_ob_dashboard_find_out_more_clicked", properties)
    }

    private fun trackTooltip(tooltipName: String) {
        val properties = mapOf("tooltip_name" to tooltipName)
        segment.track("fe_ob_dashboard_tooltip_clicked", properties)
    }

    /**
     * Shares the source find_out_more with reauthStartedFindOutMore, and only the event name tells
     * the two apart.
     */
    private fun trackPreauthStarted(source: String) {
        val properties = mapOf("source" to source)
        segment.track("fe_ob_dashboard_preauthentication_started", properties)
    }
    /**
     * One event covers every reauthentication entry point, and the source names the banner or
     * component that started it.
     */
    private fun trackReauthStarted(source: String) {
        val properties = mapOf("source" to source)
        segment.track("fe_ob_dashboard_reauthentication_started", properties)
    }

    private fun trackComponentClicked(componentName: String) {
        val properties = mapOf("component_name" to componentName)
        segment.track("fe_ob_dashboard_component_clicked", properties)
    }

    override fun onDashboardViewed() {
        segment.track("fe_ob_dashboard_viewed")
    }

    override fun findOutMorePreauthClicked() {
        trackFindOutMore("preauth")
    }

    override fun reauthStartedAffordability() {
        trackReauthStarted("affordability")
    }

    override fun preauthStartedBanner() {
        trackPreauthStarted("preauth_banner")
    }

    /**
     * The enum's path becomes the screen name, so DASHBOARD is reported as
     * /open-banking-dashboard/dashboard.
     */
    override fun onScreenViewed(screen: DashboardScreen) {
        segment.screen(screen.path)
    }

    override fun reauthStartedBanner() {
        trackReauthStarted("reauth_banner")
    }

    override fun tooltipDtiClicked() {
        trackTooltip("dti")
    }

    override fun componentAffordabilityClicked() {
        trackComponentClicked("affordability")
    }

    override fun reauthStartedSafetyBuffer() {
        trackReauthStarted("safety_buffer")
    }

    override fun findOutMoreReauthClicked() {
        trackFindOutMore("reauth")
    }

    override fun preauthStartedFindOutMore() {
        trackPreauthStarted("find_out_more")
    }

    override fun reauthStartedRiskyTransactions() {
        trackReauthStarted("risky_transactions")
    }

    override fun reauthStartedFindOutMore() {
        trackReauthStarted("find_out_more")
    }

    override fun safetyBufferContentScrolled() {
        segment.track("fe_ob_safety_buffer_further_reading_content_scrolled")
    }

    /**
     * Bracket indexes 1 to 3 map to Basic, Good and Great, and any other value, such as 0 or 4, is
     * reported as Okay. For example, (false, 7, 0, 2) sends bracket Good, credit_toggle false,
     * cash_buffer_days 7 and credit_buffer_days 0.
     */
    override fun bufferBracketsClicked(creditToggle: Boolean, cashBufferDays: Int, creditBufferDays: Int, bracket: Int) {
        val properties = mapOf(
            "bracket" to when (bracket) {
                1 -> "Basic"
                2 -> "Good"
                3 -> "Great"
                else -> "Okay"
            },
            "credit_toggle" to creditToggle.toString(),
            "cash_buffer_days" to cashBufferDays.toString(),
            "credit_buffer_days" to creditBufferDays.toString(),
        )
        segment.track("fe_ob_dashboard_buffer_brackets_clicked", properties)
    }

    /**
     * The referrer is the same fixed value on every call, whatever content was clicked.
     * carousel_number is sent as its decimal string.
     */
    override fun safetyBufferContentClicked(uniqueId: String, ctaUrl: String, carouselNumber: Int) {
        val properties = mapOf(
            "content_id" to uniqueId,
            "destination_url" to ctaUrl,
            "carousel_number" to carouselNumber.toString(),
            "referrer" to "https://app.example/open-banking-dashboard/safety-buffer",
        )
        segment.track("fe_ob_safety_buffer_further_reading_content_clicked", properties)
    }

    override fun tooltipAffordabilityClicked() {
        trackTooltip("affordability")
    }

    override fun componentSafetyBufferClicked() {
        trackComponentClicked("safety_buffer")
    }

    override fun componentDtiClicked() {
        trackComponentClicked("dti")
    }

    override fun reauthStartedDti() {
        trackReauthStarted("dti")
    }

    override fun safetyBufferCtaClicked() {
        segment.track("fe_ob_dashboard_safety_buffer_cta_clicked")
    }

    override fun tooltipRiskyTransactionsClicked() {
        trackTooltip("risky_transactions")
    }

    /**
     * The source is always dashboard for this event.
     */
    override fun feedbackPromptClicked() {
        val properties = mapOf("source" to "dashboard")
        segment.track("fe_ob_dashboard_feedback_prompt_clicked", properties)
    }

    override fun tooltipSafetyBufferClicked() {
        trackTooltip("safety_buffer")
    }

    /**
     * Sends the same day fields as bufferBracketsClicked but no bracket. For example, (true, 5,
     * 10) sends true, 5 and 10 as strings.
     */
    override fun bufferCreditToggleClicked(creditToggle: Boolean, cashBufferDays: Int, creditBufferDays: Int) {
        val properties = mapOf(
            "credit_toggle" to creditToggle.toString(),
            "cash_buffer_days" to cashBufferDays.toString(),
            "credit_buffer_days" to creditBufferDays.toString(),
        )
        segment.track("fe_ob_dashboard_buffer_credit_toggle_clicked", properties)
    }
}

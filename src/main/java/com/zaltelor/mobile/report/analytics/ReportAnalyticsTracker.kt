/*
 * Turns each report analytics call into a Segment screen or track event with a fixed event name
 * and a string-to-string property map. Some values are snake-cased and others are passed through
 * unchanged. The CrashReporter methods are forwarded to devAnalytics, which also receives a custom
 * error when a generic event or screen name is blank. The class keeps no state of its own between
 * calls.
 */
package com.zaltelor.mobile.report.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.binding.toSnakeCase
import java.util.Locale

/**
 * Sends report events to Segment and delegates crash reporting to [devAnalytics].
 */
internal class ReportAnalyticsTracker(
    private val segment: SegmentWrapper,
    private val devAnalytics: CrashReporter,
) : ReportAnalytics {

    override fun trackScreenView(screen: ReportScreen) {
        // Sends the enum's path as the screen name with no properties; for example, ACCOUNTS gives
        // "/report/accounts".
        segment.screen(screen.path)
    }

    override fun trackOffersCtaClicked(sourcePage: String, vertical: String?, ctaId: String?) {
        // report_page is always present; vertical and cta_id are added only when non-null, and
        // only vertical is snake-cased. For example, the accounts carousel call adds report_page
        // and vertical but no cta_id.
        val params = mutableMapOf("report_page" to sourcePage.toSnakeCase())
        vertical?.let { params["vertical"] = it.toSnakeCase() }
        ctaId?.let { params["cta_id"] = it }
        segment.track("fe_report_offers_cta_clicked", params)
    }

    override fun trackOffersCtaDismissed() {
        segment.track("fe_report_offers_cta_dismissed")
    }

    override fun trackObEntryCtaClicked(entryName: String) {
        segment.track(
            "fe_report_ob_entry_cta_clicked",
            mapOf("entry_name" to entryName),
        )
    }

    override fun trackGenericEvent(eventName: String, trackingParams: Map<String, String>) {
        // isBlank is true for empty or whitespace-only names such as "" or "  ". Those names are
        // not sent to Segment; a custom error is reported instead.
        if (eventName.isBlank()) {
            reportEmptyEvent()
        } else {
            segment.track(eventName, trackingParams)
        }
    }

    override fun trackScreen(screenName: String, trackingParams: Map<String, String>) {
        if (screenName.isBlank()) {
            reportEmptyEvent()
        } else {
            segment.screen(screenName, trackingParams)
        }
    }

    /**
     * Reports an attempt to track an empty analytics event.
     */
    private fun reportEmptyEvent() {
        devAnalytics.trackCustomError(
            title = "report_generic_event_tracking_failed",
            message = "Tried to track empty analytics event!",
            customKeys = mapOf("feature" to "report"),
        )
    }

    override fun trackAccountsCtaClicked(sourcePage: String, trackingParams: Map<String, String>) {
        // toMutableMap copies the caller's map, so the original is not changed; report_page is
        // written last and overrides any report_page key the caller passed.
        val params = trackingParams.toMutableMap().also {
            it["report_page"] = sourcePage
        }
        segment.track("fe_report_accounts_cta_clicked", params)
    }

    override fun trackPaymentHistoryClicked(year: String?, sourcePage: String) {
        val params = mapOf(
            "year" to (year ?: "uncategorised"),
            "report_page" to sourcePage,
        )
        segment.track("fe_report_payment_history_clicked", params)
    }

    override fun trackObDashboardCtaClicked(entryName: String) {
        val params = mapOf("entry_name" to entryName)
        segment.track("fe_report_ob_dashboard_cta_clicked", params)
    }

    override fun trackObEntryToggle(dismissed: Boolean) {
        // true sends the dismissed event; false sends the same event name as
        // trackObEntryCtaClicked. Both send entry_name "cross_sell".
        val event = if (dismissed) "fe_report_ob_entry_dismissed" else "fe_report_ob_entry_cta_clicked"
        segment.track(event, mapOf("entry_name" to "cross_sell"))
    }

    override fun trackAccountDetailsOpened(
        sourcePage: String,
        accountType: String,
        status: String,
        name: String,
    ) {
        val params = mapOf(
            "report_page" to sourcePage.toSnakeCase(),
            "account_type" to accountType.toSnakeCase(),
            "account_status" to status.toSnakeCase(),
            "account_name" to name
        )
        segment.track("fe_report_account_details_opened", params)
    }

    override fun trackHistorySelected(count: Int, month: String) {
        val params = mapOf(
            "count_changes" to count.toString(),
            "month" to month
        )
        segment.track("fe_report_history_selected", params)
    }

    override fun trackChangeClicked(changeId: String, code: String, month: String) {
        val params = mapOf(
            "change_id" to changeId,
            "change_code" to code.lowercase(Locale.getDefault()),
            "month" to month
        )
        segment.track("fe_report_change_clicked", params)
    }

    override fun trackInsightClicked(id: String, status: String) {
        val params = mapOf(
            "insight_id" to id.toSnakeCase(),
            "insight_status" to status.toSnakeCase()
        )
        segment.track("fe_report_insight_clicked", params)
    }

    /**
     * This method and the CrashReporter methods that follow forward their arguments to
     * devAnalytics unchanged.
     */
    override fun trackCustomError(
        name: String,
        throwable: Throwable?,
        message: String?,
        payload: Map<String, String>?,
    ) {
        devAnalytics.trackCustomError(name, throwable, message, payload)
    }

    override fun trackDataTransformError(
        name: String,
        throwable: Throwable?,
        message: String?,
        payload: Map<String, String>?,
    ) {
        devAnalytics.trackDataTransformError(name, throwable, message, payload)
    }

    override fun logEvent(method: String, extra: String?, level: Int) {
        devAnalytics.logEvent(method, extra, level)
    }

    override fun recordNonFatal(throwable: Throwable) {
        devAnalytics.recordNonFatal(throwable)
    }

    override fun setCustomKeys(payload: Map<String, String>) {
        devAnalytics.setCustomKeys(payload)
    }

    override fun flush() {
        devAnalytics.flush()
    }

    override fun trackLoadingFailed(screen: ReportScreen) {
        // Uses the screen's path as the value; for example, ACCOUNTS gives "/report/accounts".
        val params = mapOf("screen" to screen.path)
        segment.track("fe_report_loading_failed", params)
    }

    override fun trackBorrowingCtaClicked(trackingParams: Map<String, String>) {
        // The three borrowing events forward the caller's map as is, with no report_page added.
        segment.track("fe_report_borrowing_cta_clicked", trackingParams)
    }

    override fun trackBorrowingAccountTypeClicked(trackingParams: Map<String, String>) {
        segment.track("fe_report_borrowing_account_type_clicked", trackingParams)
    }

    override fun trackBorrowingAccountClicked(trackingParams: Map<String, String>) {
        segment.track("fe_report_borrowing_account_clicked", trackingParams)
    }
}

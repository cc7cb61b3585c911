/*
 * Declares the report analytics events as one method each, and extends CrashReporter so that one
 * dependency also covers error reporting. The accounts presenter calls it for screen views,
 * clicks, dismissals and load failures.
 */
package com.zaltelor.mobile.report.analytics

import com.zaltelor.mobile.analytics.CrashReporter

/**
 * Analytics events to be triggered from Report UI.
 *
 * For common methods [CrashReporter] is used.
 */
interface ReportAnalytics : CrashReporter {
    /**
     * Takes a free-form screen name and properties, unlike trackScreenView, which takes a fixed
     * ReportScreen.
     */
    fun trackScreen(screenName: String, trackingParams: Map<String, String>)
    fun trackScreenView(screen: ReportScreen)
    fun trackAccountsCtaClicked(sourcePage: String, trackingParams: Map<String, String>)
    fun trackPaymentHistoryClicked(year: String?, sourcePage: String)
    fun trackObDashboardCtaClicked(entryName: String)
    fun trackObEntryToggle(dismissed: Boolean)
    fun trackAccountDetailsOpened(
        sourcePage: String,
        accountType: String,
        status: String,
        name: String,
    )
    fun trackHistorySelected(count: Int, month: String)
    fun trackChangeClicked(changeId: String, code: String, month: String)
    fun trackInsightClicked(id: String, status: String)
    fun trackLoadingFailed(screen: ReportScreen)
    fun trackBorrowingCtaClicked(trackingParams: Map<String, String>)
    fun trackBorrowingAccountTypeClicked(trackingParams: Map<String, String>)
    fun trackBorrowingAccountClicked(trackingParams: Map<String, String>)
    /**
     * The null defaults are declared here; Kotlin lets overriding methods inherit defaults but not
     * redeclare them, so callers may omit vertical and ctaId.
     */
    fun trackOffersCtaClicked(sourcePage: String, vertical: String? = null, ctaId: String? = null)
    fun trackOffersCtaDismissed()
    fun trackObEntryCtaClicked(entryName: String)
    fun trackGenericEvent(eventName: String, trackingParams: Map<String, String>)
}

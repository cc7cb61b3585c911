/*
 * Declares one callback per dashboard analytics event: reauthentication and preauthentication
 * starts, tooltip, component and content clicks, buffer interactions and screen views. Because it
 * extends CrashReporter, a single tracker dependency serves both event tracking and crash
 * reporting.
 */
package com.zaltelor.mobile.dashboard.analytics

import com.zaltelor.mobile.analytics.CrashReporter

interface DashboardTracker : CrashReporter {
    fun reauthStartedSafetyBuffer()
    fun reauthStartedBanner()
    fun reauthStartedRiskyTransactions()
    fun reauthStartedFindOutMore()
    fun reauthStartedAffordability()
    fun reauthStartedDti()
    fun preauthStartedBanner()
    fun preauthStartedFindOutMore()
    fun findOutMoreReauthClicked()
    fun findOutMorePreauthClicked()
    fun componentSafetyBufferClicked()
    fun componentAffordabilityClicked()
    fun componentDtiClicked()
    fun tooltipSafetyBufferClicked()
    fun tooltipAffordabilityClicked()
    fun tooltipDtiClicked()
    fun tooltipRiskyTransactionsClicked()
    fun safetyBufferCtaClicked()
    fun safetyBufferContentClicked(uniqueId: String, ctaUrl: String, carouselNumber: Int)
    fun safetyBufferContentScrolled()
    fun feedbackPromptClicked()
    fun onDashboardViewed()
    fun bufferCreditToggleClicked(creditToggle: Boolean, cashBufferDays: Int, creditBufferDays: Int)
    /**
     * bracket is an index that the implementation maps to a label.
     */
    fun bufferBracketsClicked(creditToggle: Boolean, cashBufferDays: Int, creditBufferDays: Int, bracket: Int)
    fun onScreenViewed(screen: DashboardScreen)
}

/*
 * Declares one call for each account-section screen that opens, plus calls for a few settings
 * changes and taps. Implementations decide how each one is sent.
 */
package com.zaltelor.mobile.account.analytics

/**
 * Screen views and events of the My Account section; MyAccountAnalyticsImpl sends them to Segment.
 */
interface SectionAnalytics {
    fun openMyAccount()
    fun openMyDetails()
    fun openAccountSecurity()
    fun openChangePassword()
    fun openAutoLogoutPreferences()
    fun openManageDevices()
    fun openTwoFactorOverview()
    fun openTwoFactorOptions()
    fun openTwoFactorBenefits()
    fun openCommunicationPreferences()
    fun openEmailPreferences()
    fun openPushPreferences()
    fun openEnhancedOffers()
    fun openEligibility()
    fun openPrivacy()
    fun openPrivacyPolicy()
    fun openTerms()
    fun openProtect()
    fun openQuestions()
    fun openHelp()
    fun openAbout()
    fun openDelete()
    /**
     * Pages opened by id are reported with that id instead of having a call of their own.
     */
    fun openDynamicPage(id: String)
    fun trackAutoLogoutPeriod(period: Int)
    fun trackAppVisibilityChanged(visible: Boolean)
    fun trackFingerprintLoginChanged(enabled: Boolean)
    fun trackLogoutClicked()
    fun trackUpgradeAvailable()
    fun trackUpgradeClicked()
}

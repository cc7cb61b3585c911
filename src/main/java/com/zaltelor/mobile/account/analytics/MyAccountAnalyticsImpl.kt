/*
 * Implements SectionAnalytics for the account section by turning each call into either a Segment
 * screen view under a fixed /myaccount path or a Segment event with at most one string property.
 * Upgrade events are not built here but forwarded to InAppUpdateAnalytics, which attaches the
 * version properties.
 */
package com.zaltelor.mobile.account.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class MyAccountAnalyticsImpl(
    private val inAppUpdateMyAccountAnalytics: InAppUpdateAnalytics,
    private val segment: SegmentWrapper
) : SectionAnalytics {

    /**
     * When params is null the tracker receives null rather than an empty map; a single pair
     * becomes a one-entry map, so no event sent here can carry more than one property.
     */
    private fun trackEvent(event: String, params: Pair<String, String>? = null) {
        segment.track(event, params?.let { mapOf(it) })
    }

    private fun openScreen(name: String) {
        segment.screen(name)
    }

    override fun openMyDetails() {
        openScreen("/myaccount/my_details")
    }

    override fun openTwoFactorBenefits() {
        openScreen("/myaccount/two_factor_authentication/benefits")
    }

    /**
     * The id is appended exactly as given, so an id of faq yields /myaccount/dynamic_faq.
     */
    override fun openDynamicPage(id: String) {
        openScreen("/myaccount/dynamic_$id")
    }

    /**
     * The period is sent as its decimal string, for example 300 becomes auto_logout_period_seconds
     * = "300".
     */
    override fun trackAutoLogoutPeriod(period: Int) {
        trackEvent(
            "fe_account_auto_logout_preferences_updated",
            "auto_logout_period_seconds" to period.toString()
        )
    }

    override fun openChangePassword() {
        openScreen("/myaccount/change_password")
    }

    override fun openEnhancedOffers() {
        openScreen("/myaccount/enhanced_offers")
    }

    override fun openPrivacyPolicy() {
        openScreen("/myaccount/privacy_policy")
    }

    override fun openHelp() {
        openScreen("/myaccount/help")
    }

    /**
     * Delegates so the clicked event carries the current and available version properties.
     */
    override fun trackUpgradeClicked() {
        inAppUpdateMyAccountAnalytics.trackUpgradeClicked()
    }

    override fun openAccountSecurity() {
        openScreen("/myaccount/account_security")
    }

    override fun openDelete() {
        openScreen("/myaccount/delete")
    }

    override fun openTwoFactorOverview() {
        openScreen("/myaccount/two_factor_authentication/overview")
    }

    override fun openAbout() {
        openScreen("/myaccount/about")
    }

    override fun trackUpgradeAvailable() {
        inAppUpdateMyAccountAnalytics.trackUpgradeAvailable()
    }

    override fun openQuestions() {
        openScreen("/myaccount/questions")
    }

    override fun openAutoLogoutPreferences() {
        openScreen("/myaccount/auto_logout_preferences")
    }

    override fun openPrivacy() {
        openScreen("/myaccount/privacy")
    }

    override fun trackLogoutClicked() {
        trackEvent("fe_account_logout_clicked")
    }

    /**
     * The flag is sent as the words visible or hidden rather than true or false.
     */
    override fun trackAppVisibilityChanged(visible: Boolean) {
        trackEvent(
            "fe_account_app_visibility_preferences_updated",
            "value" to if (visible) "visible" else "hidden"
        )
    }

    override fun openPushPreferences() {
        openScreen("/myaccount/push_preferences")
    }

    override fun openEligibility() {
        openScreen("/myaccount/eligibility")
    }

    override fun openTwoFactorOptions() {
        openScreen("/myaccount/two_factor_authentication/options")
    }

    override fun openCommunicationPreferences() {
        openScreen("/myaccount/communication_preferences")
    }

    override fun openMyAccount() {
        openScreen("/myaccount")
    }

    override fun openEmailPreferences() {
        openScreen("/myaccount/email_preferences")
    }

    override fun openProtect() {
        openScreen("/myaccount/protect")
    }

    override fun openTerms() {
        openScreen("/myaccount/terms")
    }

    override fun openManageDevices() {
        openScreen("/myaccount/manage_devices")
    }

    /**
     * Same pattern as the visibility event: true is reported as enabled and false as disabled,
     * under the property key value.
     */
    override fun trackFingerprintLoginChanged(enabled: Boolean) {
        trackEvent(
            "fe_account_fingerprint_login_status_updated",
            "value" to if (enabled) "enabled" else "disabled"
        )
    }
}

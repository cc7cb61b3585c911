package com.zaltelor.mobile.openbanking.analytics

/**
 * Analytics interface for tracking Open Banking user events and screen views.
 */
interface OpenBankingAnalytics {
    /**
     * Track a screen view for Open Banking related screens.
     */
    fun trackScreen(screen: OpenBankingScreen)
    
    /**
     * Track when the user submits their enhanced offers preferences.
     * @param optedIn true if the user opted in, false if they opted out
     */
    fun trackOfferPreferencesSubmitted(optedIn: Boolean)

    /**
     * Track renew access clicks in the reauth journey.
     */
    fun trackReauthRenewAccess()

    /**
     * Track renew access clicks in the preauth journey.
     */
    fun trackPreauthRenewAccess()
}

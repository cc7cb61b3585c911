/*
 * Maps each typed Open Banking analytics call to one SegmentWrapper call, either a screen path or
 * a fixed event name with a small property map. It keeps no state, so calls need no order.
 */
package com.zaltelor.mobile.openbanking.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

/**
 * Segment implementation of [OpenBankingAnalytics].
 * 
 * This is a simple wrapper around [SegmentWrapper] that uses typed screen values
 * and handles all event details internally.
 */
class SegmentOpenBankingAnalytics(
    private val segment: SegmentWrapper
) : OpenBankingAnalytics {
    
    /**
     * Reports the enum's path string as the screen name.
     */
    override fun trackScreen(screen: OpenBankingScreen) {
        segment.screen(screen.path)
    }
    
    override fun trackOfferPreferencesSubmitted(optedIn: Boolean) {
        val previousStatus = "opt_out"
        // For example, optedIn true sends status opt_in with previous_status opt_out.
        val currentStatus = if (optedIn) "opt_in" else "opt_out"
        
        segment.track(
            event = "fe_open_banking_enhanced_offers_preferences_submitted",
            properties = mapOf(
                "status" to currentStatus,
                "previous_status" to previousStatus,
            )
        )
    }

    /**
     * Reauth and preauth send the same event name and differ only in the user_journey property.
     */
    override fun trackReauthRenewAccess() {
        segment.track(
            event = "fe_ob_manage_account_renew_access_clicked",
            properties = mapOf("user_journey" to "reauth")
        )
    }

    override fun trackPreauthRenewAccess() {
        segment.track(
            event = "fe_ob_manage_account_renew_access_clicked",
            properties = mapOf("user_journey" to "preauth")
        )
    }
}

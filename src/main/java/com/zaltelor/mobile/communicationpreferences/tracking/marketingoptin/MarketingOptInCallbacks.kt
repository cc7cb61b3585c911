package com.zaltelor.mobile.communicationpreferences.tracking.marketingoptin

interface MarketingOptInCallbacks {

    /**
     * Tracks the product recommendations screen.
     */
    fun openProductRecommendations()

    /**
     * Tracks the contact screen.
     */
    fun openContact()

    /**
     * Triggered when the marketing opt in config cannot be fetched.
     */
    fun onGetConfigFailure(error: Throwable)

    /**
     * Triggered when the marketing opt in preferences cannot be updated.
     */
    fun onUpdatePreferencesFailure(
        error: Throwable,
        optedIn: Boolean
    )

}

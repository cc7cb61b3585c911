package com.zaltelor.mobile.communicationpreferences.tracking.termsoptin

interface TermsOptInCallbacks {

    /**
     * Tracks the terms opt in screen.
     */
    fun openTermsOptIn()

    /**
     * Triggered when the terms opt in choices cannot be submitted.
     */
    fun onSubmitFailure(error: Throwable)

    /**
     * Triggered when the profile cannot be fetched.
     */
    fun onGetProfileFailure(error: Throwable)
}

/*
 * Reporting contract for two-factor screens: flow and call-to-action clicks, plus errors from
 * store, QR-code and authenticator-app steps.
 */
package com.zaltelor.mobile.twofactor.analytics

interface TwoFactorAnalytics {
    fun onMfaClicked(flow: Flow2)
    fun onCtaClicked(cta: TwoFactorCta)
    fun onStoreAuthyError(error: Throwable)
    fun onStoreGoogleAuthenticatorError(error: Throwable)
    fun onQrCodeError(error: Throwable)
    fun onAuthenticatorAppError(error: Throwable)
}

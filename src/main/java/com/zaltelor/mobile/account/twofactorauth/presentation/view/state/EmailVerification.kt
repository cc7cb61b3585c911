package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

/**
 * Verification states and app setup data share a root so one stream can carry both.
 */
internal sealed class EmailVerification {
    internal sealed class EmailVerificationState : EmailVerification() {
        object Unverified : EmailVerificationState()
        /**
         * The destination is an Int whose meaning is left to the consumer.
         */
        data class EmailVerified(val destination: Int) : EmailVerificationState()
    }

    internal data class TwoFactorAuthenticationAppData(
        val state: String,
        val qrcodeImage: String,
        val qrcodeUri: String,
        val secretValue: String
    ) : EmailVerification()
}

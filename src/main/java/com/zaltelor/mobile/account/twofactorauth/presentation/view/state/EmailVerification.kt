/*
 * Joins two branches under one root: a nested sealed verification state with two cases, and
 * AppSetup, which carries four string fields.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

sealed class EmailVerification {
    sealed class EmailVerificationState : EmailVerification() {
        object Unverified : EmailVerificationState()
        data class Verified(val destination: Int) : EmailVerificationState()
    }

    data class AppSetup(
        val state: String,
        val qrcodeImage: String,
        val qrcodeUri: String,
        val secretValue: String
    ) : EmailVerification()
}

/*
 * Display values for a code-verification view; numberOfAttemptsLeft is already text rather than a
 * number, and may be null.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

data class VerifyCodeViewData(
    val title: String,
    val explanation: String,
    val resendCopy: String,
    val resendEnabled: Boolean,
    val verifyCta: String,
    val verifyCtaEnabled: Boolean,
    val verifyCtaLoading: Boolean,
    val numberOfAttemptsLeft: String?
)

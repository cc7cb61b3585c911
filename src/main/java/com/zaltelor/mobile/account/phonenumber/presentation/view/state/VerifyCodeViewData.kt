/*
 * Full display state for code entry; attempts left arrive as preformatted text and may be null,
 * unlike every other field.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view.state

data class VerifyCodeViewData(
    val title: String,
    val explanation: String,
    val resendCopy: String,
    val resendEnabled: Boolean,
    val verifyCta: String,
    val verifyCtaEnabled: Boolean,
    val verifyCtaLoading: Boolean,
    val numberOfAttemptsLeft: String?,
)

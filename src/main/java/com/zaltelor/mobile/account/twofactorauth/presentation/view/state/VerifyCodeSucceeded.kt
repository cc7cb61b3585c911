/*
 * Success case of VerifyCodeState, with the same fields as CodeFailed.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

data class CodeSucceeded(
        val title: String,
        val message: String,
        val positiveButtonLabel: String) : VerifyCodeState()

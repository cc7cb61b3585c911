/*
 * VerifyCodeState case holding failure dialog title, message and button label.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

data class CodeFailed(
        val title: String,
        val message: String,
        val positiveButtonLabel: String) : VerifyCodeState()

/*
 * Dialog text for a failure: title, message and positive button label.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

data class AppCodeFailed(
    val title: String,
    val message: String,
    val positiveButtonLabel: String
) : VerifyAppCodeDialog()

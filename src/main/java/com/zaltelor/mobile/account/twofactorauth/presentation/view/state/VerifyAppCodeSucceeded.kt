/*
 * Success counterpart of AppCodeFailed, holding the same three string fields.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

data class AppCodeSucceeded(
        val title: String,
        val message: String,
        val positiveButtonLabel: String
) : VerifyAppCodeDialog()

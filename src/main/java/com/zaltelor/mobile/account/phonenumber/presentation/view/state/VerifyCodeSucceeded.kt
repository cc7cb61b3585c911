/*
 * Successful outcome with the same three text fields as VerifyCodeFailed.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view.state

data class VerifyCodeSucceeded(
    val title: String,
    val message: String,
    val positiveButtonLabel: String
) : VerifyCodeResult()

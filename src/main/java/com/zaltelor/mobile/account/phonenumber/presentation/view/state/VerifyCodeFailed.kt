/*
 * Failed outcome carrying a title, message and single positive-button label.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view.state

data class VerifyCodeFailed(
    val title: String,
    val message: String,
    val positiveButtonLabel: String
) : VerifyCodeResult()

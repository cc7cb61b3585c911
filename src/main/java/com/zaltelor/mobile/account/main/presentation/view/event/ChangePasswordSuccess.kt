/*
 * Same fields as ChangePasswordFailed; only the type tells the two apart.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

data class ChangePasswordSuccess(
    val title: String,
    val message: String,
    val positiveText: String
) : ChangePasswordDialog()

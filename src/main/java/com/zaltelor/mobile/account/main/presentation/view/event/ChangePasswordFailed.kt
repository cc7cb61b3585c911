/*
 * Carries a title, a message and positive text as one ChangePasswordDialog case.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

data class ChangePasswordFailed(
    val title: String,
    val message: String,
    val positiveText: String
) : ChangePasswordDialog()

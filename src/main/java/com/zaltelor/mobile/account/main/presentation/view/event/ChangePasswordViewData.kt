/*
 * Bundles a password Regex with error texts for the new and confirm fields.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

data class ChangePasswordViewData(
    val passwordRegex: Regex,
    val newPasswordOnErrorMessage: String,
    val confirmPasswordOnErrorMessage: String
)

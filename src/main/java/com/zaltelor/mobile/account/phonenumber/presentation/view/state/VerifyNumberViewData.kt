/*
 * Number-entry display state: input flags plus three CtaStatus values, so each button is shown and
 * enabled separately.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view.state

data class VerifyNumberViewData(
    val inputEnabled: Boolean,
    val inputError: Boolean,
    val primaryCtaSendCodeStatus: CtaStatus,
    val primaryCtaDeleteNumberStatus: CtaStatus,
    val secondaryCtaDeleteNumberStatus: CtaStatus
)

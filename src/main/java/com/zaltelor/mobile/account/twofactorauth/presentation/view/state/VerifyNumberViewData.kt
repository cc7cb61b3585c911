/*
 * Immutable view state pairing an input-error flag with whether the call-to-action is enabled.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

data class VerifyNumberViewData(
    val inputError: Boolean,
    val ctaEnabled: Boolean,
)

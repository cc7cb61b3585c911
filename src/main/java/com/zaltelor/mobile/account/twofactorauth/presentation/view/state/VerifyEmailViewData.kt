/*
 * Two flags: whether the input shows an error, and whether the CTA is enabled.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

data class VerifyEmailViewData(
    val inputError: Boolean,
    val ctaEnabled: Boolean
)

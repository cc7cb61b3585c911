/*
 * Two flags for the verify button: whether enabled, and whether loading.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

data class VerifyAppCodeViewData(
        val verifyCtaEnabled: Boolean,
        val verifyCtaLoading: Boolean
)

/*
 * Bundles an apply type and URL with optional warning, interstitial, call-to-action copy and
 * social proof.
 */
package com.zaltelor.mobile.content.model

import com.zaltelor.mobile.offers.action.ApplyType

data class ApplicationDetailsData(
    val applyType: ApplyType,
    val url: String,
    val warning: WarningData?,
    val interstitial: InterstitialData?,
    val applyCtaCopy: String?,
    val socialProof: SocialProofApplyData?
)

package com.zaltelor.mobile.content.model

import com.zaltelor.mobile.offers.action.ActionType2

/**
 * Only applyType and url are required, while the warning, interstitial, button copy and social
 * proof are optional.
 */
data class ApplicationDetailsData(
    val applyType: ActionType2,
    val url: String,
    val warning: WarningData?,
    val interstitial: InterstitialData?,
    val applyCtaCopy: String?,
    val socialProof: SocialProofApplyData?
)

package com.zaltelor.mobile.filter.model

import com.zaltelor.mobile.offers.action.ActionType2

/**
 * The url is what the applyType action acts on. Warning and interstitial are optional.
 */
data class ApplicationDetailsData(
    val applyType: ActionType2,
    val url: String,
    val warning: WarningData?,
    val interstitial: InterstitialData?
)

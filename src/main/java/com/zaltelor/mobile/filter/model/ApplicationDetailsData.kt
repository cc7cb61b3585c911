/*
 * Bundles how and where to apply, with an optional warning and interstitial.
 */
package com.zaltelor.mobile.filter.model

import com.zaltelor.mobile.offers.action.ApplyType

data class ApplicationDetailsData(
    val applyType: ApplyType,
    val url: String,
    val warning: WarningData?,
    val interstitial: InterstitialData?
)

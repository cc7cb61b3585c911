/*
 * Pairs a banner text with its icon image; both required.
 */
package com.zaltelor.mobile.creditreport.model

data class DebtOverviewInfoBannerData(
    val iconUrl: ImageData,
    val text: String
)

/*
 * Immutable value type for one debt category, holding its summary, accounts, tracking map, an
 * optional info banner and a required nested detail object.
 */
package com.zaltelor.mobile.creditreport.model

data class DebtOverviewCategoryData(
    val id: String,
    val title: String,
    val iconUrl: ImageData?,
    val debtSummary: DebtOverviewItemSummaryData,
    val accounts: List<DebtOverviewAccountData>,
    val tracking: Map<String, String>,
    val infoBanner: DebtOverviewInfoBannerData?,
    val detail: DebtOverviewCategoryDetailData
)

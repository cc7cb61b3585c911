/*
 * Immutable title and description pair whose DebtOverviewCtaData is optional and may be null.
 */
package com.zaltelor.mobile.creditreport.model

data class DebtOverviewHeaderInfoBannerData(
    val title: String,
    val description: String,
    val cta: DebtOverviewCtaData?,
)

/*
 * Groups a category's optional header banner, footer section and disclaimer; each may be null.
 */
package com.zaltelor.mobile.creditreport.model

data class DebtOverviewCategoryDetailData(
    val headerInfoBanner: DebtOverviewHeaderInfoBannerData?,
    val footerSection: DebtOverviewFooterSectionData?,
    val disclaimer: DebtOverviewDisclaimerData?
)

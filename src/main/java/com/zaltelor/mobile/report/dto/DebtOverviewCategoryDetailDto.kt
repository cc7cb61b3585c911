/*
 * Groups the optional header info banner, footer section and disclaimer that a
 * DebtOverviewCategoryDto carries in its detail field. Each part is null when the JSON leaves it
 * out.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DebtOverviewCategoryDetailDto(
    @SerializedName("headerInfoBanner") val headerInfoBanner: DebtOverviewHeaderInfoBannerDto?,
    @SerializedName("footerSection") val footerSection: DebtOverviewFooterSectionDto?,
    @SerializedName("disclaimer") val disclaimer: DebtOverviewDisclaimerDto?
)

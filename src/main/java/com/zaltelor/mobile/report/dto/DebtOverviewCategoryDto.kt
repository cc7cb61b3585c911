/*
 * Models one debt overview category read by Gson. It nests its own debt summary, a list of
 * DebtOverviewAccountDto rows, an info banner and a DebtOverviewCategoryDetailDto.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DebtOverviewCategoryDto(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("iconUrl") val iconUrl: ImageDto?,
    @SerializedName("debtSummary") val debtSummary: DebtOverviewItemSummaryDto?,
    @SerializedName("accounts") val accounts: List<DebtOverviewAccountDto>?,
    @SerializedName("tracking") val tracking: Map<String, String>?,
    @SerializedName("infoBanner") val infoBanner: DebtOverviewInfoBannerDto?,
    @SerializedName("detail") val detail: DebtOverviewCategoryDetailDto?
)

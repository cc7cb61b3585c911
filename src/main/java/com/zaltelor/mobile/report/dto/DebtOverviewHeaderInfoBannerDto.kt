/*
 * Gson model of a header info banner; its fields match the footer section's, and all of them are
 * nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DebtOverviewHeaderInfoBannerDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("cta") val cta: DebtOverviewCtaDto?,
)

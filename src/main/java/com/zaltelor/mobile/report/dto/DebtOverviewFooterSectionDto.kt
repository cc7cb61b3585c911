/*
 * Gson model of a footer section with a title, a description and a call to action, all nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DebtOverviewFooterSectionDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("cta") val cta: DebtOverviewCtaDto?,
)

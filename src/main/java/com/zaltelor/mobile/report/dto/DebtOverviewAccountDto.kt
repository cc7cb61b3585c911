/*
 * Holds one account row of a debt overview as Gson reads it from JSON. Every field is nullable, so
 * a missing key stays null.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DebtOverviewAccountDto(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("iconUrl") val iconUrl: ImageDto?,
    @SerializedName("debtSummary") val debtSummary: DebtOverviewItemSummaryDto?,
    @SerializedName("tracking") val tracking: Map<String, String>?
)

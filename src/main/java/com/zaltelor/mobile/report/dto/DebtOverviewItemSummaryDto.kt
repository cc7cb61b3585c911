/*
 * Gson model of one summary row; amount, percentage, limit and change stay strings as sent, while
 * progress arrives as a nullable integer.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DebtOverviewItemSummaryDto(
    @SerializedName("title") val title: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("percentage") val percentage: String?,
    @SerializedName("limit") val limit: String?,
    @SerializedName("progress") val progress: Int?,
    @SerializedName("change") val change: String?,
)

package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * One insight card of the overview's insights carousel.
 */
data class InsightDto(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("impact") val impact: String?,
    @SerializedName("status") val status: InsightStatusDto?
)

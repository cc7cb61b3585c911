package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * The header of an insight's detail page: its title, description and status tag.
 */
data class InsightDetailHeaderDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: InsightStatusDto
)

/*
 * Holds one list row. Unlike the debt DTOs, iconUrl here is a plain String rather than an
 * ImageDto.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentListItemDto(
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
)

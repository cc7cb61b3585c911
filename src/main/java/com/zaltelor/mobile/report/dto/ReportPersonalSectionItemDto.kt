/*
 * One personal-details row: a title and a value, with optional TitleValueDto pairs as further
 * details.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportPersonalSectionItemDto(
    @SerializedName("title") var title: String?,
    @SerializedName("value") var value: String?,
    @SerializedName("details") var details: List<TitleValueDto>?
)

/*
 * Gson-mapped info-box component; because it extends ComponentDto, it can appear in
 * ReportContentDto's components list.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentInfoBoxComponentDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val items: List<ReportContentTitleValueDto>?
) : ComponentDto()

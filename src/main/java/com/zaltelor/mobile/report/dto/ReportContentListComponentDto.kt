/*
 * Gson-mapped list component; the JSON key "items" fills categories, and it extends ComponentDto
 * so it can appear among the report components.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentListComponentDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val categories: List<ReportContentListCategoryDto>?,
    @SerializedName("viewAllCta")
    val viewAllCta: ReportContentListViewAllCtaDto?
) : ComponentDto()

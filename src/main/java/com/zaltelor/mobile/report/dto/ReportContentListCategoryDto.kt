/*
 * Gson-mapped list category; isHidden is a nullable Boolean, so a missing key gives null rather
 * than false.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentListCategoryDto(
    @SerializedName("isHidden")
    val isHidden: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val items: List<ReportContentListItemDto>?
)

/*
 * Gson-mapped insights section; the JSON key "viewAllCtaTitle" fills detailCtaTitle and "items"
 * fills insights, and every field is nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class InsightsSectionDto(
    @SerializedName("sectionId")
    val sectionId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("viewAllCtaTitle")
    val detailCtaTitle: String?,
    @SerializedName("items")
    val insights: List<InsightDto>?,
)

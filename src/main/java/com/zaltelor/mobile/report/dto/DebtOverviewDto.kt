/*
 * Gson model of a debt overview section; every field is nullable, and so is each entry of the
 * items list.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DebtOverviewDto(
    @SerializedName("sectionId") val sectionId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("items") val items: List<DebtOverviewCategoryDto?>?,
)

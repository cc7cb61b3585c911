/*
 * Gson-mapped corrections block holding a list of items, plus the empty-state content that is read
 * from the "noCorrectionsContent" key.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class CorrectionsDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val items: List<CorrectionsItemDto>?,
    @SerializedName("noCorrectionsContent")
    val noContent: CorrectionsNoContentDto?
)

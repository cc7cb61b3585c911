/*
 * Gson-mapped correction entry holding a nullable list of title-value detail pairs.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class CorrectionsItemDto(
    @SerializedName("details")
    val details: List<TitleValueDto>?
)

/*
 * Gson-mapped search title-value pair, both strings nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class SearchValueDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: String?
)

/*
 * Gson-mapped searches block with a title, a headline, and separate hard and soft lists of the
 * same type.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class SearchesDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("headline")
    val headline: String?,
    @SerializedName("hard")
    val hard: SearchListDto?,
    @SerializedName("soft")
    val soft: SearchListDto?
)

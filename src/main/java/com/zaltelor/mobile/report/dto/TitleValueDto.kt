/*
 * Gson-mapped generic title-value pair whose fields are both nullable strings.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class TitleValueDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: String?
)

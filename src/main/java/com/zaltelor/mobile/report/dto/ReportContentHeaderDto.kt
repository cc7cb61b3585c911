/*
 * Gson-mapped report header with a nullable title and description.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentHeaderDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
)

/*
 * Gson model of a labelled value, where both title and value are nullable strings.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentTitleValueDto(
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?,
)

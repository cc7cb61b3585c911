/*
 * Gson-mapped next-report notice; timeUntilNextReport stays a raw string and is not parsed into a
 * duration.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class NextReportDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("timeUntilNextReport")
    val timeUntilNextReport: String?,
    @SerializedName("text")
    val text: String?
)

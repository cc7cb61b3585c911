/*
 * Gson-mapped call-to-action with a title and a destination string, both nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class CorrectionsCtaDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("destination")
    val destination: String?
)

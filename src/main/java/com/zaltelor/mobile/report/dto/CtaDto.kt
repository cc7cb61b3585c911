/*
 * Gson-mapped call-to-action with the same fields as CorrectionsCtaDto, but a distinct type.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class CtaDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("destination")
    val destination: String?
)

/*
 * Gson-mapped empty-state content for corrections; the JSON key "primaryCTA" fills the primaryCta
 * field.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class CorrectionsNoContentDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("primaryCTA")
    val primaryCta: CorrectionsCtaDto?
)

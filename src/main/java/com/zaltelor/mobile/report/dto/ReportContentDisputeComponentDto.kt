package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * Parsed as the "dispute-component" type; the cta may be absent.
 */
data class ReportContentDisputeComponentDto(
    @SerializedName("text") val text: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("cta") val cta: ReportContentCtaDto?
) : ComponentDto()

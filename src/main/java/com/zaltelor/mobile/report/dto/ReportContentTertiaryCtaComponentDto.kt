/*
 * Gson model of a tertiary call to action; it matches the secondary one field for field but adds
 * an align string, kept as sent.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentTertiaryCtaComponentDto(
    @SerializedName("title") val title: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("tracking") val tracking: ReportContentTrackingDto?,
    @SerializedName("align") val align: String?,
) : ComponentDto()

package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * Parsed as the "cross-sell-component" type; isDismissible and dismissTracking are null when the
 * JSON omits them.
 */
data class ReportContentCrossSellComponentDto(
    @SerializedName("id") val id: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("cta") val cta: ReportContentCtaDto?,
    @SerializedName("isDismissible") val isDismissible: Boolean?,
    @SerializedName("dismissTracking") val dismissTracking: ReportContentTrackingDto?
) : ComponentDto()

package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * CTA nested in action box, carousel, dispute and cross-sell components; every field may be
 * absent.
 */
data class ReportContentCtaDto(
    @SerializedName("title") val title: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("tracking") val tracking: ReportContentTrackingDto?
)

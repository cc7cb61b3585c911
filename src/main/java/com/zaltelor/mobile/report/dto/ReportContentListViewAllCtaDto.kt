/*
 * Pairs a view-all button title with a ReportContentTrackingDto instead of a string map.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentListViewAllCtaDto(
    @SerializedName("title") val title: String?,
    @SerializedName("tracking") val tracking: ReportContentTrackingDto?
)

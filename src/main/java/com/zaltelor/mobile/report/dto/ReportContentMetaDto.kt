/*
 * Wraps a ReportContentMetaTrackingDto, which in turn holds the screen-view tracking.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentMetaDto(
    @SerializedName("tracking") val tracking: ReportContentMetaTrackingDto?
)

/*
 * Exposes only the screenView entry as a ReportContentTrackingDto, which is null when the key is
 * absent.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentMetaTrackingDto(
    @SerializedName("screenView") val screenView: ReportContentTrackingDto?
)

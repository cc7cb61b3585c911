/*
 * Gson model of a secondary call to action with optional tracking data; as a ComponentDto subtype
 * it fits wherever a ComponentDto is expected.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentSecondaryCtaComponentDto(
    @SerializedName("title") val title: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("tracking") val tracking: ReportContentTrackingDto?,
) : ComponentDto()

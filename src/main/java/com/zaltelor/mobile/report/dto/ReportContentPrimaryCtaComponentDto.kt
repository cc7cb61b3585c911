/*
 * Models a primary call-to-action component that extends ComponentDto. It carries a title, a
 * destination, an icon URL string and structured tracking.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentPrimaryCtaComponentDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("destination")
    val destination: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("tracking")
    val tracking: ReportContentTrackingDto?
) : ComponentDto()

package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * The open banking connect card of the overview, shown as a cross-sell.
 */
data class ConnectOBDto(
    @SerializedName("connectId") val connectId: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("ctaTitle") val ctaTitle: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("isDismissible") val isDismissible: Boolean
)

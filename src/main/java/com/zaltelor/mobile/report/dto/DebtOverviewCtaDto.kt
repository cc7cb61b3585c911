/*
 * Describes a debt overview call to action with its text, icon, destination string and tracking
 * map, all of them nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DebtOverviewCtaDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("iconUrl") val iconUrl: ImageDto?,
    @SerializedName("tracking") val tracking: Map<String, String>?
)

/*
 * Gson model of a titled call-to-action with a destination and string tracking map, all nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DisputeCtaDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("destination")
    val destination: String?,
    @SerializedName("tracking")
    val tracking: Map<String, String>?,
)

/*
 * Carries a call to action's title, description and destination, all as nullable strings read by
 * Gson.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class FindBetterDealCtaDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("destination") val destination: String?
)

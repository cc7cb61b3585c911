/*
 * Gson model of an info banner; the iconUrl key holds an ImageDto object, not a string.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DebtOverviewInfoBannerDto(
    @SerializedName("iconUrl") val iconUrl: ImageDto?,
    @SerializedName("text") val text: String?,
)

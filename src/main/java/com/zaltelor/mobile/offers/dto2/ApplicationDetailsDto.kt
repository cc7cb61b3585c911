/*
 * Gson model of how an offer is applied for: an apply type and a URL, plus optional nested
 * WarningDto and InterstitialDto objects, all nullable.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName
import com.zaltelor.mobile.offers.dto.WarningDto

data class ApplicationDetailsDto(
    @SerializedName("applyType") val applyType: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("warning") val warning: WarningDto?,
    @SerializedName("interstitial") val interstitial: InterstitialDto?
)

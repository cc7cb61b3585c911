package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * Where filtered results are requested from.
 */
data class FilterUrlDto(
    @SerializedName("url") val url: String,
)

package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * The link to the full list of ineligible offers.
 */
data class ViewAllCtaDto(
    @SerializedName("label") val label: String,
    @SerializedName("labelWithCount") val labelWithCount: String,
    @SerializedName("url") val url: String,
)

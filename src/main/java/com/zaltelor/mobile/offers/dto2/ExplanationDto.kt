package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * Text that explains how the results were chosen.
 */
data class ExplanationDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
)

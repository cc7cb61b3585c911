package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing model for the subtitle details.
 */
data class SubtitleDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitleType")
    val subtitleType: String?
)

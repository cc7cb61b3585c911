/*
 * Gson model of a subtitle: nullable title text and its subtitleType string.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class SubtitleDto(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitleType") val subtitleType: String?
)

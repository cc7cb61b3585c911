package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * A call to action of a picker card, header, intro or interstitial; type says what it opens.
 */
data class ProductPickerCtaDto(
    @SerializedName("text") val text: String,
    @SerializedName("url") val url: String?,
    @SerializedName("urlTitle") val urlTitle: String?,
    @SerializedName("type") val type: String,
    @SerializedName("isSecondary") val isSecondary: Boolean?,
    @SerializedName("modalTitle") val modalTitle: String?,
    @SerializedName("modalBody") val modalBody: String?,
)

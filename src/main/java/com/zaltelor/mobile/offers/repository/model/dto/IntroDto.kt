package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * The intro block of a picker.
 */
data class IntroDto(
    @SerializedName("header") val header: String,
    @SerializedName("body") val body: String,
    @SerializedName("cta") val cta: ProductPickerCtaDto?,
)

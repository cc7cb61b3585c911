package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * The banner at the top of a picker; a dismissible one can be hidden by the user.
 */
data class HeaderDto(
    @SerializedName("id") val headerId: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String,
    @SerializedName("isDismissible") val isDismissible: Boolean,
    @SerializedName("cta") val cta: ProductPickerCtaDto?,
)

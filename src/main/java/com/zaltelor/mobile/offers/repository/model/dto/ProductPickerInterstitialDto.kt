package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * The content page opened from a picker content card.
 */
data class ProductPickerInterstitialDto(
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("toolbarTitle") val toolbarTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("ctas") val ctas: List<ProductPickerCtaDto>,
)

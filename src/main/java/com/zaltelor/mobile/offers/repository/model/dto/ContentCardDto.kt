package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * A content card of a category row, or the hero card.
 */
data class ContentCardDto(
    @SerializedName("id") val cardId: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("cta") val cta: ProductPickerCtaDto,
)

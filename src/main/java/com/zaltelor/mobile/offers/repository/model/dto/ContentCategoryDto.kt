package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * A titled row of content cards.
 */
data class ContentCategoryDto(
    @SerializedName("title") val title: String,
    @SerializedName("cards") val cards: List<ContentCardDto>,
)

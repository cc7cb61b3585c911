package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * A card that points from these results to another vertical.
 */
data class CrossSellDto(
    @SerializedName("id") val id: String,
    @SerializedName("categoryId") val categoryId: String,
    @SerializedName("buttonCaption") val buttonCaption: String?,
    @SerializedName("index") val index: Int,
    @SerializedName("linkUrl") val linkUrl: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("isDismissible") val isDismissible: Boolean,
    @SerializedName("ctaType") val ctaType: String?,
)

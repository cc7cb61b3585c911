package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 * Social proof information for apply section.
 */
data class SocialProofApplyDto(
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("richText")
    val richText: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?
)

/*
 * Gson model for one list entry that pairs an image URL with a label.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class PartnerInfoSubsectionListDto(
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("label") val label: String?,
)

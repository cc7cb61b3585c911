/*
 * Maps an offers call to action from JSON. Its type is a free string and its image reuses
 * ImageDto, while the other fields are nullable text.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class OffersCtaDto(
    @SerializedName("type") val type: String?,
    @SerializedName("image") val image: ImageDto?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("ctaTitle") val ctaTitle: String?
)

/*
 * Gson model for an offers call-to-action with display text, a destination, an image and a
 * string-to-string tracking map, every field nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class AccountDetailOffersCtaDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("destination")
    val destination: String?,
    @SerializedName("image")
    val image: ImageDto?,
    @SerializedName("tracking")
    val tracking: Map<String, String>?
)

/*
 * Gson model for an image URL together with the color and background values sent with it; every
 * field is a nullable string.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class ImageDto(
    @SerializedName("url") val url: String?,
    @SerializedName("imageBackgroundColor") val imageBackgroundColor: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("backgroundImageUrl") val backgroundImageUrl: String?,
    @SerializedName("contrastColor") val contrastColor: String?,
)

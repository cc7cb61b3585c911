/*
 * Gson model of one article card's text, identifier, image URL and call-to-action URL. Every field
 * is nullable, so absent JSON keys arrive as null.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class ArticlesDto(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("uniqueId") val uniqueId: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("ctaUrl") val ctaUrl: String?
)

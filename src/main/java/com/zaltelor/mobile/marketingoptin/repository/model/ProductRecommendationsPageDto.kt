/*
 * Gson model of the product recommendations page. The JSON keys "positiveButton" and
 * "negativeButton" map to the properties with the Label suffix.
 */
package com.zaltelor.mobile.marketingoptin.repository.model

import com.google.gson.annotations.SerializedName

data class ProductRecommendationsPageDto(
    @field:SerializedName("title")
    var title: String,
    @field:SerializedName("content")
    var content: ContentDto,
    @field:SerializedName("positiveButton")
    var positiveButtonLabel: String,
    @field:SerializedName("negativeButton")
    var negativeButtonLabel: String
)

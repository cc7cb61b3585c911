/*
 * Rating detail block for Gson; every property has a default, so a missing key yields null text, a
 * 0.0 rating and a zero count.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class RatingComponentDto(
    @SerializedName("detailType")
    override val detailType: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("overallRating")
    val overallRating: Double = 0.00,

    @SerializedName("totalRatings")
    val totalRatings: Int = 0
) : DetailsBlock()

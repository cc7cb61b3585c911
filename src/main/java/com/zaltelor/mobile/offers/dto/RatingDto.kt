package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing model for a product rating.
 */
data class RatingDto(
    @SerializedName("overallRating")
    val overallRating: Double,
    @SerializedName("totalRatings")
    val totalRatings: Int
)

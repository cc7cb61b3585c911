/*
 * Holds a product's overall rating score and its count of ratings.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * Both fields are primitives, so any missing key yields 0.
 */
data class RatingDto(
    @SerializedName("overallRating")
    val overallRating: Double,
    @SerializedName("totalRatings")
    val totalRatings: Int,
)

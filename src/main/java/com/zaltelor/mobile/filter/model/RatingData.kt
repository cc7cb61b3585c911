/*
 * Summarizes ratings as a Double overall score and an Int count of ratings.
 */
package com.zaltelor.mobile.filter.model

data class RatingData(
    val overallRating: Double,
    val totalRatings: Int
)

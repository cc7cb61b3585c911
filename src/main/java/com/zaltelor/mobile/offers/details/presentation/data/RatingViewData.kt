/*
 * Holds a numeric overall rating with its text and total count.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class RatingViewData(val overallRating: Double, val ratingsText: String, val totalRatings: Int)

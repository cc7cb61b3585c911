/*
 * A required overall rating and total rating count, used as ProductData's optional rating.
 */
package com.zaltelor.mobile.content.model

data class RatingData(val overallRating: Double, val totalRatings: Int)

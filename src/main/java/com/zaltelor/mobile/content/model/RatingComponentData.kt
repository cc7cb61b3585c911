/*
 * A details component with an optional title, description, overall rating and rating count.
 */
package com.zaltelor.mobile.content.model

data class RatingComponentData(
    val title: String?,
    val description: String?,
    val overallRating: Double?,
    val totalRatings: Int?
) : DetailsComponent()

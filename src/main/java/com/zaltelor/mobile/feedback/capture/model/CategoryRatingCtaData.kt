/*
 * One rating CTA of a category rating page; destinationId is optional.
 */
package com.zaltelor.mobile.feedback.capture.model

data class CategoryRatingCtaData(
    val id: String,
    val accessibilityLabel: String,
    val imageUrl: String,
    val destinationId: String?
)

/*
 * Holds one hero-rating button: its id, accessibility label, image and optional destination.
 */
package com.zaltelor.mobile.feedback.capture.model

data class HeroRatingCtaData(
    val id: String,
    val accessibilityLabel: String,
    val imageUrl: String,
    val destinationId: String?
)

/*
 * Rating bar input. The overall rating drives the star fills, the text is optional, and the
 * orientation defaults to horizontal.
 */
package com.zaltelor.mobile.design.offers.viewdata

data class OffersRatingBarViewData(
  val ratingText: String? = null,
  val overallRating: Double,
  val orientation: OfferOrientation = OfferOrientation.HORIZONTAL
)

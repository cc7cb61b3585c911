/*
 * Holds a rating summary made of display texts, a total count and rating bar data.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData

/**
 * isExpanded is a var, so the expanded state can change on this instance without a copy. Because
 * it is declared in the constructor, it also takes part in equals and hashCode.
 */
data class RatingComponentV2ViewData(
    val title: String,
    val description: String,
    val overallRatingText: String,
    val totalRatingsText: String,
    val totalRatings: Int,
    val ratings: OffersRatingBarViewData,
    var isExpanded: Boolean,
) : ComponentViewData()

/*
 * Holds a ratings component made of display-ready texts, the numeric total, bar data from the
 * design module, and a mutable expanded flag.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData

/**
 * The total appears both as preformatted text and as the Int totalRatings.
 */
data class RatingComponentViewData(val title : String,
                                   val description : String,
                                   val overallRatingText : String,
                                   val totalRatingsText : String,
                                   val totalRatings : Int,
                                   val ratings: OffersRatingBarViewData,
                                   var isExpanded: Boolean
    ): ComponentViewData()

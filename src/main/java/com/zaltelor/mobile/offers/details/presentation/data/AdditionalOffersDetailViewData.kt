/*
 * Holds a titled list of additional offer entries for display.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class AdditionalOffersDetailViewData(
    val offersList: List<AdditionalOffersDetailListViewData>,
    val title: String,
)

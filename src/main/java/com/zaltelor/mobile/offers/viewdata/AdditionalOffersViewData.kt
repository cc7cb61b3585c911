/*
 * Pairs a section title with its ordered list of additional-offer entries.
 */
package com.zaltelor.mobile.offers.viewdata

data class AdditionalOffersViewData(
    val offersList: List<AdditionalOffersListViewData>,
    val title: String,
)

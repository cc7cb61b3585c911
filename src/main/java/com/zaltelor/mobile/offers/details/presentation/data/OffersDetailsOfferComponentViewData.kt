package com.zaltelor.mobile.offers.details.presentation.data

/**
 * Every field is nullable. It has the same shape as V2, without icon.
 */
data class OffersDetailsOfferComponentViewData(
    val title: String?,
    val subtitle: String?,
    val description: String?
) : ComponentViewData()

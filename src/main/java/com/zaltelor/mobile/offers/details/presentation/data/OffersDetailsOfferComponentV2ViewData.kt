package com.zaltelor.mobile.offers.details.presentation.data

/**
 * Every field is nullable. This class adds icon to OffersDetailsOfferComponentViewData.
 */
data class OffersDetailsOfferComponentV2ViewData(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val icon: String?
) : ComponentViewData()

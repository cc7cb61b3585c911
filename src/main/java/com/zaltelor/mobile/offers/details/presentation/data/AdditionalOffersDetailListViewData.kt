/*
 * Carries the offer fields of AdditionalOffersComponentViewData without its divider flag or
 * supertype.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class AdditionalOffersDetailListViewData(
    val description: String,
    val icon: String?,
    val offerType: String,
    val subtitle: String,
    val title: String
)

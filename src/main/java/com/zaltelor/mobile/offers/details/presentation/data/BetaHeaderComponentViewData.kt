/*
 * Carries another header component variant with an optional subtitle, offer, rating and payment
 * terms.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class BetaHeaderComponentViewData(
    val title: String,
    val subtitle: String?,
    val image: ImageViewData,
    val offer: SpecialOfferViewData?,
    val rating: RatingViewData?,
    val paymentTerms: String?,
) : ComponentViewData()

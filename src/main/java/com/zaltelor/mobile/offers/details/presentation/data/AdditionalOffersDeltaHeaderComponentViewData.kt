/*
 * Wraps a single header string so it can act as ComponentViewData.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class AdditionalOffersDeltaHeaderComponentViewData(
    val headerText: String
) : ComponentViewData()

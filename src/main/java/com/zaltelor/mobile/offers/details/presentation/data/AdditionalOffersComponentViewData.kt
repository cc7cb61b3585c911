/*
 * Holds one additional offer's texts as ComponentViewData; only icon may be null.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class AdditionalOffersComponentViewData(
    val description: String,
    val icon: String?,
    val offerType: String,
    val subtitle: String,
    val title: String,
    val fullWidthDivider: Boolean
) : ComponentViewData()

/*
 * Display fields for one additional-offer entry; only the icon may be null.
 */
package com.zaltelor.mobile.offers.viewdata

data class AdditionalOffersListViewData(
    val description: String,
    val icon: String?,
    val offerType: String,
    val subtitle: String,
    val title: String,
)

/*
 * Bundles a url, a title and a WebOfferData, and all three take part in data-class equality.
 */
package com.zaltelor.mobile.offers.navigation.effects

import com.zaltelor.mobile.core.offers.WebOfferData

data class OffersDetailsOpenWebView(
    val url: String,
    val title: String,
    val offerData: WebOfferData
): NavigationEffect()

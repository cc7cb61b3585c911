package com.zaltelor.mobile.offers.navigation.effects

import com.zaltelor.mobile.design.offers.orientation.OfferLink

/**
 * Takes the whole OfferLink rather than a url string.
 */
data class LaunchPdf(val linkData: OfferLink): NavigationEffect()

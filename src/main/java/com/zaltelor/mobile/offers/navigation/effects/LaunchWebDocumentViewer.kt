package com.zaltelor.mobile.offers.navigation.effects

import com.zaltelor.mobile.design.offers.orientation.OfferLink

/**
 * Shares OfferLink with LaunchPdf; only the effect type picks the viewer.
 */
data class LaunchWebDocumentViewer(val linkData: OfferLink): NavigationEffect()

package com.zaltelor.mobile.offers.navigation.effects

import com.zaltelor.mobile.design.offers.viewdata.LinkData

/**
 * Shares LinkData with LaunchPdf; only the effect type picks the viewer.
 */
data class LaunchWebDocumentViewer(val linkData: LinkData): NavigationEffect()

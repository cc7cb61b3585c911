package com.zaltelor.mobile.offers.navigation.effects

import com.zaltelor.mobile.design.offers.viewdata.LinkData

/**
 * Takes the whole LinkData rather than a url string.
 */
data class LaunchPdf(val linkData: LinkData): NavigationEffect()

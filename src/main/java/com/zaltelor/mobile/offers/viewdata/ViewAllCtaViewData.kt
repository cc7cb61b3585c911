package com.zaltelor.mobile.offers.viewdata

import com.zaltelor.mobile.offers.results.presentation.data.IneligibleOfferCarouselViewData

/**
 * Carousel entry carrying a target url. It holds both a plain label and a counted label, and its
 * identifier is supplied by the caller.
 */
data class ViewAllCtaViewData(
    override val identifier: Long,
    val label: String,
    val labelWithCount: String,
    val url: String
) : IneligibleOfferCarouselViewData()

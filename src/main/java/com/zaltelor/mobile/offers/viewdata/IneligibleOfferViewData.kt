package com.zaltelor.mobile.offers.viewdata

import com.zaltelor.mobile.offers.results.presentation.data.IneligibleOfferCarouselViewData

/**
 * One offer of the ineligible carousel; path opens its details.
 */
data class IneligibleOfferViewData(
    override val identifier: Long,
    val offerId: String,
    val path: String,
    val productId: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
) : IneligibleOfferCarouselViewData()

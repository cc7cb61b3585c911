package com.zaltelor.mobile.offers.viewdata

import com.zaltelor.mobile.offers.ctaviewdata.CtaViewData
import com.zaltelor.mobile.offers.results.presentation.data.IneligibleOfferCarouselViewData

/**
 * The carousel of offers the user is not eligible for, shown after its category.
 */
data class IneligibleOffersViewData(
    val categoryId: String,
    val title: String,
    val description: String,
    val listTitle: String?,
    val products: List<IneligibleOfferCarouselViewData>,
    val totalProductCount: Int,
    val cta: CtaViewData?,
    val viewAllCta: ViewAllCtaViewData?,
    override val identifier: Long = categoryId.hashCode().toLong()
) : ViewData()

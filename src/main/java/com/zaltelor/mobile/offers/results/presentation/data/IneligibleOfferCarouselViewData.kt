package com.zaltelor.mobile.offers.results.presentation.data

import com.zaltelor.mobile.offers.viewdata.ViewData

/**
 * An item of the ineligible carousel: an offer or the closing "view all".
 */
abstract class IneligibleOfferCarouselViewData : ViewData()

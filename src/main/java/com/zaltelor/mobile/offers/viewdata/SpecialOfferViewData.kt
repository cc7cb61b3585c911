package com.zaltelor.mobile.offers.viewdata

/**
 * @property ribbonText Text shown on the ribbon
 * @property ribbonIcon Optional ribbon icon
 *
 */
data class SpecialOfferViewData(
    val ribbonText: String,
    val ribbonIcon: String?
)

package com.zaltelor.mobile.offers.viewdata

import androidx.annotation.StringRes

/**
 * The results' empty or error state, thrown by the mapping and shown by the results screen.
 */
data class OffersError(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val cta: Cta,
    val crossSellOptions: List<CrossSellItemViewData>?,
    val imageResourceName: String?,
    val imageUrl: String?,
) : Throwable()

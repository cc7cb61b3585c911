package com.zaltelor.mobile.offers.viewdata

/**
 * Identifier is supplied by the caller rather than derived from url.
 */
data class ViewAllCtaViewData(
    override val identifier: Long,
    val label: String,
    val labelWithCount: String,
    val url: String
) : OfferViewDataBase()

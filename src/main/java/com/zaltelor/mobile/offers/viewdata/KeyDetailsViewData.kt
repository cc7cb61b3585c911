package com.zaltelor.mobile.offers.viewdata

/**
 * One key detail line of an offer row, with the sentiment its text is coloured by.
 */
data class KeyDetailsViewData(
    val title: String,
    val sentiment: FeedbackSentiment
)

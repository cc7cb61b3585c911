/*
 * Picks a color resource for an offer sentiment, one function for the status icon tint and one for
 * its background.
 */
package com.zaltelor.mobile.b0.icons

import androidx.annotation.ColorRes
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.offers.action.Sentiment

/**
 * Null and every sentiment other than POSITIVE fall through to the same shared fallback color.
 */
@ColorRes
fun getStatusIcon(sentiment: Sentiment?): Int = when (sentiment) {
    Sentiment.POSITIVE -> Color2.keppel
    else -> Color2.offers_results_category_title
}

@ColorRes
fun getStatusBackground(sentiment: Sentiment?): Int = when (sentiment) {
    Sentiment.POSITIVE -> Color2.sea_shade_64
    else -> Color2.offers_results_category_title
}

/*
 * Pairs a subtitle's text with its Sentiment value.
 */
package com.zaltelor.mobile.filter.model

import com.zaltelor.mobile.offers.action.Sentiment

data class SubtitleData (
        val title : String,
        val subtitleType: Sentiment
)

/*
 * Pairs a subtitle's text with a Sentiment giving its type.
 */
package com.zaltelor.mobile.content.model

import com.zaltelor.mobile.offers.action.Sentiment

data class SubtitleData(val title: String, val subtitleType: Sentiment)

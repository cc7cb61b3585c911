/*
 * Score header with nullable score, maximum and band, plus area, market and change scores and the
 * provider.
 */
package com.zaltelor.mobile.creditreport.model

data class HeaderData(
    val score: Int? = null,
    val maxScore: Int? = null,
    val scoreBand: Int? = null,
    val areaScore: ScoreData? = null,
    val marketScore: ScoreData? = null,
    val scoreChange: ScoreData? = null,
    val provider: ProviderData? = null,
)

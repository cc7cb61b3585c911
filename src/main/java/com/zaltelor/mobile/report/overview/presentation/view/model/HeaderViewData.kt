/*
 * Holds the score header; its four var fields can be reassigned after construction, which changes
 * equals and hashCode.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class HeaderViewData(
    val score: Int,
    val maxScore: Int,
    var scoreChange: ScoreViewData,
    var areaScore: ScoreViewData,
    var marketScore: ScoreViewData,
    var providerImage: String
)

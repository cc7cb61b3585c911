/*
 * Title and Int value, both var, so they can be reassigned after creation.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class ScoreViewData(
    var title: String,
    var value: Int,
)

/*
 * Pairs a status name with a color held as an Int.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class InsightStatusViewData(
    val name: String,
    val color: Int,
)

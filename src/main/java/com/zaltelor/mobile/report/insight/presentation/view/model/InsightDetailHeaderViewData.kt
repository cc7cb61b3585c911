/*
 * Header title, subtitle taken from the domain description, and mapped status.
 */
package com.zaltelor.mobile.report.insight.presentation.view.model

data class InsightDetailHeaderViewData(
    val title: String,
    val subtitle: String?,
    val status: InsightDetailHeaderStatusViewData
)

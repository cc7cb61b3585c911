/*
 * Holds one insight as an OverviewItem: a string id, three texts and a status.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class InsightItemViewData(
    override val identifier: Long,
    val id: String,
    val title: String,
    val description: String,
    val impact: String,
    val status: InsightStatusViewData,
) : OverviewItem()

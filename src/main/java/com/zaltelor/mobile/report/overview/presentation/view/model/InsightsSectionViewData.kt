/*
 * Groups insight items under one string section id as an OverviewItem.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class InsightsSectionViewData(
    override val identifier: Long,
    val sectionId: String,
    val insights: List<InsightItemViewData>,
) : OverviewItem()

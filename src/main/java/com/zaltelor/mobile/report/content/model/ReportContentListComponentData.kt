/*
 * List component grouping its items into categories, with an optional view-all call to action.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentListComponentData(
    val title: String?,
    val categories: List<ReportContentListCategoryData>,
    val viewAllCta: ReportContentListViewAllCtaData?
) : ContentComponent()

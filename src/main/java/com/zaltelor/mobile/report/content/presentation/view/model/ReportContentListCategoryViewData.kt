/*
 * One optionally titled group of list items inside a report content list.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

data class ReportContentListCategoryViewData(
    val title: String?,
    val items: List<ReportContentListItemViewData>
)

/*
 * One list row: a title with an optional icon URL and optional description.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

data class ReportContentListItemViewData(
    val iconUrl: String?,
    val title: String,
    val description: String?
)

package com.zaltelor.mobile.report.content.presentation.view.model

// Info Box
data class ReportContentInfoBoxViewData(
    override val identifier: Long,
    val title: String?,
    val items: List<ContentTitleValueViewData>
) : ReportContentComponentViewData()

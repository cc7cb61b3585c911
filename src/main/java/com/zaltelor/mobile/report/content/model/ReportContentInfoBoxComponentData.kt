/*
 * Info box component: an optional title over a list of ReportContentTitleValueData items.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentInfoBoxComponentData(
    val title: String?,
    val items: List<ReportContentTitleValueData>
) : ContentComponent()

/*
 * One title and value pair, used as a row inside an info box component.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentTitleValueData(
    val title: String,
    val value: String,
)

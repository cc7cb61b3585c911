/*
 * Page header with a required title and an optional description.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentHeaderData(
    val title: String,
    val description: String?
)

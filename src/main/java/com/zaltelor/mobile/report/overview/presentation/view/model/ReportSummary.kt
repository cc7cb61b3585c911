package com.zaltelor.mobile.report.overview.presentation.view.model

/**
 * A report summary the overview can open; only its deeplink is used.
 */
data class ReportSummary(
    val deeplink: String,
)

/*
 * Exhaustive when gives each ReportPeriod a snake_case label, so any new constant needs a branch.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

internal fun ReportPeriod.toAnalyticsString() = when (this) {
    ReportPeriod.PAST_MONTH -> "past_month"
    ReportPeriod.THIS_MONTH -> "this_month"
    ReportPeriod.NEXT_REPORT -> "next_report"
}

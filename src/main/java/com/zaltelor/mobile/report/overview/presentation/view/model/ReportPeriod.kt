/*
 * Three fixed periods; toAnalyticsString maps each one to a lowercase label.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

enum class ReportPeriod {
    PAST_MONTH,
    THIS_MONTH,
    NEXT_REPORT,
}

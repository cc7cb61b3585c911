/*
 * Holds one year's title and its list of monthly payment entries.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class PaymentHistoryYearViewData(
    val title: String,
    val payments: List<PaymentHistoryMonthViewData>
)

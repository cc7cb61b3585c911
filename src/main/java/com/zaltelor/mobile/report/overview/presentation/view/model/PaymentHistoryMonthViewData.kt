/*
 * Pairs a month number with a colour int for payment history.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class PaymentHistoryMonthViewData(val monthInt: Int, val color: Int)

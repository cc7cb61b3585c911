/*
 * Groups payment history years with the payment types that explain their colors.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class PaymentHistoryViewData(
    val years: List<PaymentHistoryYearViewData>,
    val paymentTypes: List<PaymentHistoryTypeViewData>
)

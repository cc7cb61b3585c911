/*
 * A titled year holding its list of monthly payment entries.
 */
package com.zaltelor.mobile.creditreport.model

data class PaymentHistoryYearData(
    var title: String? = null,
    var payments: List<PaymentHistoryMonthData>? = null
)

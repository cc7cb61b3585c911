/*
 * Mutable month string and Int type, both nullable and defaulting to null.
 */
package com.zaltelor.mobile.creditreport.model

data class PaymentHistoryMonthData(
    var monthInt: String? = null,
    var type: Int? = null,
)

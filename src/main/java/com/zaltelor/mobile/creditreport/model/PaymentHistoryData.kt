/*
 * Every field defaults to null; all but sectionId can be reassigned later.
 */
package com.zaltelor.mobile.creditreport.model

data class PaymentHistoryData(
    val sectionId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var years: List<PaymentHistoryYearData>? = null,
    var paymentTypes: List<PaymentHistoryTypeData>? = null,
)

/*
 * Gson model of one year of payment history; both the payments list and its entries may be null.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class PaymentHistoryYearDto(
    @SerializedName("title") val title: String?,
    @SerializedName("payments") val payments: List<PaymentHistoryMonthDto?>?,
)

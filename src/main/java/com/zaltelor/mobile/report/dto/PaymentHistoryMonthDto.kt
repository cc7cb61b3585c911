/*
 * Pairs a month number with a type code, both declared as non-null Int.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class PaymentHistoryMonthDto(
    @SerializedName("monthInt") val monthInt: Int,
    @SerializedName("type") val type: Int
)

/*
 * Gson wrapper for the "missedPayments" array; it stays null when the key is absent, which is
 * distinct from an empty list.
 */
package com.zaltelor.mobile.resolve.missedpayments.dto

import com.google.gson.annotations.SerializedName

data class MissedPaymentsDto(
  @SerializedName(value = "missedPayments")
  val missedPayments: List<MissedPaymentDto>? = null
)

/*
 * Gson model of a payment type; since id is a non-null Int, an absent key reads as 0.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class PaymentHistoryTypeDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("hexColor") val hexColor: String?,
)

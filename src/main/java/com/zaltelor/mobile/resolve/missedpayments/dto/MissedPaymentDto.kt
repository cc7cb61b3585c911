/*
 * Gson model for a single missed-payment entry, where @SerializedName maps JSON keys such as
 * "accountNo" and "image" onto the property names. Every field is nullable with a null default, so
 * a missing key or a JSON null leaves that property null.
 */
package com.zaltelor.mobile.resolve.missedpayments.dto

import com.google.gson.annotations.SerializedName

data class MissedPaymentDto(
    @SerializedName(value = "accountNo")
    val accountNumber: String? = null,
    @SerializedName(value = "accountType")
    val accountType: String? = null,
    @SerializedName(value = "lenderName")
    val lenderName: String? = null,
    @SerializedName(value = "currentStatus")
    val currentStatus: String? = null,
    @SerializedName(value = "timestamp")
    val timeStamp: String? = null,
    @SerializedName(value = "image")
    val lenderLogo: String? = null
)

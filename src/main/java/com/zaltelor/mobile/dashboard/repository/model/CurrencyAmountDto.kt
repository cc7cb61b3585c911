/*
 * A Gson model pairing a currency string with a Long amount, both nullable.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class CurrencyAmountDto(
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("amount")
    var amount: Long? = null
)

/*
 * Gson model that pairs a nullable currency string with a Double value.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class CurrencyDto(
    @SerializedName("currency") val currency: String?,
    @SerializedName("value") val value: Double
)

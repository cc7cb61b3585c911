/*
 * Gson model of one transaction description, with a flag that marks it as risky.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class RiskyTransactionDto(
    @SerializedName("description") val description: String?,
    @SerializedName("isRisky") val isRisky: Boolean
)

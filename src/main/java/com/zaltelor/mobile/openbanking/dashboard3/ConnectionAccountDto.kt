/*
 * Gson model of one connected bank. The JSON key name fills bankName, and a missing
 * daysUntilExpiry decodes as 0.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class ConnectionAccountDto(
    @SerializedName("name") val bankName: String?,
    @SerializedName("daysUntilExpiry") val daysUntilExpiry: Int // days
)

/*
 * Gson model of bank connection status. It has three flags for connected, expired and expiring
 * accounts, plus the nullable per-account list. Missing flags decode as false.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class ConnectionsSummaryDto(
    @SerializedName("accountsConnected") val accountsConnected: Boolean,
    @SerializedName("accountsExpired") val accountsExpired: Boolean,
    @SerializedName("accountsExpiring") val accountsExpiring: Boolean,
    @SerializedName("accounts") val accounts: List<ConnectionAccountDto>?
)

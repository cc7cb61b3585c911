/*
 * Summarises account connections with three separate status flags plus per-account details.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class ConnectionsSummaryData(
    val accountsConnected: Boolean,
    val accountsExpired: Boolean,
    val accountsExpiring: Boolean,
    val accounts: List<ConnectionAccountData>
)

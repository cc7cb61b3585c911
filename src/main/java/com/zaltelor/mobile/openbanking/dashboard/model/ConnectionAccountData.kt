/*
 * Pairs a bank name with its remaining days until expiry.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class ConnectionAccountData(
    val bankName: String,
    val daysUntilExpiry: Int
)

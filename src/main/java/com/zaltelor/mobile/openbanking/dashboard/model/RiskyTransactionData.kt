/*
 * Describes one transaction with a flag saying whether it counts as risky.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class RiskyTransactionData(
    val description: String,
    val isRisky: Boolean
)

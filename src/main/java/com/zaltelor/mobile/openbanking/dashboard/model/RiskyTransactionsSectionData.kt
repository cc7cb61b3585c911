/*
 * Wraps a list of transaction entries, each flagged risky or not.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class RiskyTransactionsSectionData(
    val riskyTransactions: List<RiskyTransactionData>
)

/*
 * Pair of loaded flags for accounts and transactions, copied from StatusDto.
 */
package com.zaltelor.mobile.openbanking.accounts.model

data class StatusData(
    val accountsLoaded: Boolean,
    val transactionsLoaded: Boolean
)

/*
 * Details of one account, all held as nullable strings, balance included.
 */
package com.zaltelor.mobile.openbanking.accounts.model

data class AccountsData(
    val accountNumber: String?,
    val accountType: String?,
    val balance: String?,
    val lastUpdated: String?
)

/*
 * Account that carries only a name and an icon, each possibly empty.
 */
package com.zaltelor.mobile.openbanking.accounts.model

data class UnsupportedAccountData(
    val displayName: String,
    val iconUrl: String
)

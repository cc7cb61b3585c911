/*
 * Account group whose displayName and iconUrl are never null but may be empty, while status and
 * the date fields may be null.
 */
package com.zaltelor.mobile.openbanking.accounts.model

data class SupportedAccountData(
    val accounts: List<AccountsData>,
    val dateLinked: String?,
    val displayName: String,
    val hexColor: String?,
    val iconUrl: String,
    val authorisationDue: Boolean?,
    val expired: Boolean?,
    val providerId: Int,
    val status: StatusData?,
    val dateExpires: String?
)

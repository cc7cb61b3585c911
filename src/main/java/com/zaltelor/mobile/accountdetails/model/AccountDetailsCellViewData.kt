/*
 * One display row: a label, the shown value, optional verification text and an optional edit
 * destination.
 */
package com.zaltelor.mobile.accountdetails.model

data class AccountDetailsCellViewData(
    val title: String,
    val value: String,
    val verificationStatus: String?,
    val editPage: AccountDetailsEditPage?
)

/*
 * Whole screen state: a title plus its rows in order.
 */
package com.zaltelor.mobile.accountdetails.model

data class AccountDetailsViewData(
    val title: String,
    val cells: List<AccountDetailsCellViewData>
)

/*
 * Screen state holding the accounts list rows as AccountsListItem values.
 */
package com.zaltelor.mobile.report.account.presentation.list.view.model

data class ReportAccountsViewData(
    val list: List<AccountsListItem>
)

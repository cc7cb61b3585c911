/*
 * Contract for turning AccountsData into the accounts screen's list, given the set of dismissed
 * offer CTA ids.
 */
package com.zaltelor.mobile.report.account.presentation.list.mapper

import com.zaltelor.mobile.report.account.presentation.list.view.model.ReportAccountsViewData
import com.zaltelor.mobile.creditreport.model.AccountsData

interface AccountsListMapper {
    fun buildAccountsList(accounts: AccountsData, dismissedOffersCtas: Set<String>): ReportAccountsViewData
}

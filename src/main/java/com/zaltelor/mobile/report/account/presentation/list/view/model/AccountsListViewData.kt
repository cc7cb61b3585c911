/*
 * List row that groups several account overviews under one identifier.
 */
package com.zaltelor.mobile.report.account.presentation.list.view.model

import com.zaltelor.mobile.report.overview.presentation.view.model.AccountOverviewBase

data class AccountsListViewData(
    override val identifier: Long,
    val accounts: List<AccountOverviewBase>
) : AccountsListItem()

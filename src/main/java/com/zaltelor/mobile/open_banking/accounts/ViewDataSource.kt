package com.zaltelor.mobile.open_banking.accounts

import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewData
import j.b.y

/**
 * Exposes the view data stream for the manage bank accounts screen through the y type.
 */
interface ViewDataSource {

    val viewData: y<ManageBankAccountsViewData>
}

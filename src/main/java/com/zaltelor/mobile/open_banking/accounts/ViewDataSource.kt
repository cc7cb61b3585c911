package com.zaltelor.mobile.open_banking.accounts

import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewData
import io.reactivex.Single

/**
 * Exposes the view data stream for the manage bank accounts screen through the Single type.
 */
interface ViewDataSource {

    val viewData: Single<ManageBankAccountsViewData>
}

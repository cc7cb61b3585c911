/*
 * Supplies the manage-accounts screen's data by fetching accounts from the repository and mapping
 * the result into view data.
 */
package com.zaltelor.mobile.open_banking.accounts

import com.zaltelor.mobile.openbanking.api.accounts.data.AccountsRepository
import com.zaltelor.mobile.open_banking.accounts.mapping.AccountsViewModelMapper
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewData
import io.reactivex.Single

internal class GetBankAccountsDataUseCaseImpl(
    private val openBankingAccountsRepository: AccountsRepository,
    private val openBankingAccountsViewDataMapper: AccountsViewModelMapper
) : ViewDataSource {

    /**
     * This is a getter, not a stored value, so every read builds a fresh Single from a new
     * fetchAccounts call.
     */
    override val viewData: Single<ManageBankAccountsViewData> get() {
        return openBankingAccountsRepository.fetchAccounts().map(openBankingAccountsViewDataMapper::toViewModel)
    }
}

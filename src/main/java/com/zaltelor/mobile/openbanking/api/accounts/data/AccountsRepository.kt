/*
 * Hands out the open-banking accounts as one asynchronous RxJava Single of domain data.
 */
package com.zaltelor.mobile.openbanking.api.accounts.data

import com.zaltelor.mobile.openbanking.accounts.model.OpenBankingAccountsData

import io.reactivex.Single

interface AccountsRepository {
    /**
     * Emits one OpenBankingAccountsData result or an error.
     */
    fun fetchAccounts(): Single<OpenBankingAccountsData>
}

/*
 * Loads the open-banking accounts from OpenBankingApi and turns the response into
 * OpenBankingAccountsData with OpenBankingAccountsMapper, running the work on SchedulerProvider's
 * IO scheduler.
 */
package com.zaltelor.mobile.openbanking.api.accounts.data

import com.zaltelor.mobile.core.provider.SchedulerProvider

import com.zaltelor.mobile.openbanking.accounts.mapper.OpenBankingAccountsMapper

import com.zaltelor.mobile.openbanking.accounts.model.OpenBankingAccountsData

import com.zaltelor.mobile.openbanking.api2.OpenBankingApi

import io.reactivex.Single

class AccountsRepositoryImpl(
    private val openBankingApi: OpenBankingApi,
    private val schedulerProvider: SchedulerProvider,
    private val openBankingAccountsDataMapper: OpenBankingAccountsMapper
) : AccountsRepository {
    // Maps the DTO to domain data and subscribes on the IO scheduler
    override fun fetchAccounts(): Single<OpenBankingAccountsData> {
        // Nothing runs until the Single is subscribed; subscribeOn then moves both the request and
        // the mapping onto IO, and any API or mapper error reaches the subscriber as onError.
        return openBankingApi
            .getOpenBankingAccounts()
            .map(openBankingAccountsDataMapper::map)
            .subscribeOn(schedulerProvider.io())
    }
}

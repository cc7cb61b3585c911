package com.zaltelor.mobile.openbanking.repository

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import io.reactivex.Completable

/**
 * Delegates to OpenBankingApi and applies the io scheduler from SchedulerProvider to the result.
 */
internal class OpenBankingRepositoryImpl constructor(
    private val openBankingApi: OpenBankingApi,
    private val schedulerProvider: SchedulerProvider
) : OpenBankingRepository {

    override fun loadPage(accountId: Int): Completable {
        return openBankingApi.unlinkAccount(accountId)
            .subscribeOn(schedulerProvider.io())
    }
}

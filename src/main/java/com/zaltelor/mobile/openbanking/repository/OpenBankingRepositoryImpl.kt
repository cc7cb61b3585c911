package com.zaltelor.mobile.openbanking.repository

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import io.reactivex.Completable

/**
 * Delegates to OpenBankingApi: the call runs on the io scheduler and completes on the main thread,
 * where the account details screen's view model updates its live data.
 */
internal class OpenBankingRepositoryImpl constructor(
    private val openBankingApi: OpenBankingApi,
    private val schedulerProvider: SchedulerProvider
) : OpenBankingRepository {

    override fun unlinkAccount(accountId: Int): Completable {
        return openBankingApi.unlinkAccount(accountId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
    }
}

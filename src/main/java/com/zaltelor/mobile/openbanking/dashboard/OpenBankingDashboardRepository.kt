package com.zaltelor.mobile.openbanking.dashboard

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.dashboard.model.OpenBankingDashboardData
import com.zaltelor.mobile.openbanking.data.mapper.ReportMapper
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import io.reactivex.Single

class OpenBankingDashboardRepository(
    private val openBankingApi: OpenBankingApi,
    private val mapper: ReportMapper,
    private val schedulerProvider: SchedulerProvider,
) {
    /**
     * Held in memory for the life of this instance only, and written without synchronization.
     */
    private var cachedOpenBankingDashboardData: OpenBankingDashboardData? = null

    /**
     * Fetches the Open Banking Dashboard.
     * @param allowCache A [Boolean] value signalling if the data can be fetched from a
     * local cache. If true the locally saved data is returned where possible, otherwise
     * data is fetched from openBankingApi.
     */
    fun getDashboard(allowCache: Boolean): Single<OpenBankingDashboardData> {
        // Read once into a local so the null check and the returned value use the same snapshot.
        val cachedData = cachedOpenBankingDashboardData
        return when {
            allowCache && cachedData != null -> Single.just(cachedData)
            else -> openBankingApi.getOpenBankingDashboard()
                .subscribeOn(schedulerProvider.io())
                .map(mapper::map)
                .doOnSuccess { cachedOpenBankingDashboardData = it }
                .observeOn(schedulerProvider.mainThread())
        }
    }
}

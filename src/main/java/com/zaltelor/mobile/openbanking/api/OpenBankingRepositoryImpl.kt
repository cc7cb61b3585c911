/*
 * Implements the repository. Each call goes to the API, maps the response DTO to app data with a
 * stateless mapper object, and runs on the IO scheduler.
 */
package com.zaltelor.mobile.openbanking.api

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import com.zaltelor.mobile.openbanking.initiate.InitiateDto
import com.zaltelor.mobile.openbanking.initiate.OpenBankingInitiateUrlData
import com.zaltelor.mobile.openbanking.redirect.RedirectBodyDto
import io.reactivex.Single

internal class OpenBankingRepositoryImpl(
    private val openBankingApi: OpenBankingApi,
    private val schedulerProvider: SchedulerProvider
) : OpenBankingRepository {

    override fun postRedirect(redirectDto: RedirectBodyDto): Single<OpenBankingRedirectData> {
        return openBankingApi.startRedirect(redirectDto)
            .map(RedirectResponseMapper)
            .subscribeOn(schedulerProvider.io())
    }

    override fun initiate(initiateDto: InitiateDto): Single<OpenBankingInitiateUrlData> {
        return openBankingApi.initiateAccountLink(initiateDto)
            .map(InitiateResponseMapper)
            .subscribeOn(schedulerProvider.io())
    }
}

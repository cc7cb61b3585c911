/*
 * Retrofit declarations for open banking: fetch the linked accounts and the dashboard, start a
 * redirect, initiate an account link and unlink a provider. Each call returns an RxJava Single or
 * Completable, so no request is made until it is subscribed.
 */
package com.zaltelor.mobile.openbanking.api2

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag
import com.zaltelor.mobile.openbanking.accounts.dto.OpenBankingAccountsDto
import com.zaltelor.mobile.openbanking.dashboard3.OpenBankingDashboardResponseDto
import com.zaltelor.mobile.openbanking.initiate.InitiateDto
import com.zaltelor.mobile.openbanking.initiate.OpenBankingInitiateDto
import com.zaltelor.mobile.openbanking.redirect.OpenBankingRedirectDto
import com.zaltelor.mobile.openbanking.redirect.RedirectBodyDto

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface OpenBankingApi {

    @GET("mob/v1/mobile/open-banking/accounts")
    fun getOpenBankingAccounts(): Single<OpenBankingAccountsDto>

    @POST("mob/v1/mobile/open-banking/redirect")
    fun startRedirect(@Body body: RedirectBodyDto): Single<OpenBankingRedirectDto>

    /**
     * The default analytics tag uses a :ProviderId placeholder rather than the real id, so every
     * unlink is reported under one path. Callers can pass their own tag instead.
     */
    @DELETE("mob/v1/ob-gateway/unlink/{providerId}")
    fun unlinkAccount(
        @Path("providerId") providerId: Int,
        @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/ob-gateway/unlink/:ProviderId")
    ): Completable

    @POST("mob/v1/ob-gateway/initiate")
    fun initiateAccountLink(@Body body: InitiateDto): Single<OpenBankingInitiateDto>

    /**
     * The dashboard uses the v2 path while the other endpoints use v1.
     */
    @GET("mob/v2/mobile/open-banking/dashboard")
    fun getOpenBankingDashboard(): Single<OpenBankingDashboardResponseDto>
}

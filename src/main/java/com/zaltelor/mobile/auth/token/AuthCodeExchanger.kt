/*
 * Exchanges an OAuth authorisation code for an access token. The market is selected first, then a
 * version check runs, then the code and verifier go to AuthTokenApi, and the access token from
 * that response is the result. Analytics record the start on subscription, any error in the chain
 * as a failure, and success after the token is mapped.
 */
package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.market3.MarketSelector
import com.zaltelor.mobile.versionsupport.VersionNoLongerSupported
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import com.zaltelor.mobile.versionsupport.usecase.model.VersionSupportData
import io.reactivex.Single

class AuthCodeExchanger(
    private val checkVersionUseCase: VersionSupportUseCase,
    private val authDevAnalytics: CombinedAuthDevAnalytics,
    private val setMarketUseCase: MarketSelector,
    private val exchangeAuthorisationCodeUseCase: AuthTokenApi
) : SessionTokenService {

    /**
     * Only VersionNoLongerSupported fails the check; any other error becomes a default
     * VersionSupportData, so login still goes ahead.
     */
    private fun loadVersionCheck(): Single<VersionSupportData> {
        return checkVersionUseCase.execute().onErrorResumeNext {
            if (it is VersionNoLongerSupported) {
                Single.error(it)
            } else {
                Single.just(VersionSupportData())
            }
        }
    }

    /**
     * flatMap ignores the version data, so only a failed check stops the exchange; Single.defer
     * keeps the check from starting until market selection completes.
     */
    override fun requestSessionToken(codeVerifier: String, code: String, marketId: String): Single<String> {
        return setMarketUseCase.selectMarket(marketId)
            .andThen(Single.defer { loadVersionCheck() })
            .flatMap { exchangeAuthorisationCodeUseCase.exchangeAuthorisationCode(code, codeVerifier) }
            .map { it.accessToken }
            .doOnSubscribe { authDevAnalytics.trackWebAuthLoginStart() }
            .doOnError { authDevAnalytics.trackWebAuthLoginFailure(it) }
            .doOnSuccess { authDevAnalytics.trackWebAuthLoginSuccess() }
    }
}

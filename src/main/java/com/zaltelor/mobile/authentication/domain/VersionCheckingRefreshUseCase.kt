/*
 * Refreshes the access token only after the app version check passes, and emits the access token
 * string. Version check errors go through VersionNoLongerSupportedMapper before the refresh, and
 * the refresh itself reports its start, failure and success to auth analytics.
 */
package com.zaltelor.mobile.authentication.domain

import com.zaltelor.mobile.auth.token.AuthTokenProvider
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import io.reactivex.Single

class VersionCheckingRefreshUseCase(
    private val checkVersionUseCase: VersionSupportUseCase,
    private val authDevAnalytics: CombinedAuthDevAnalytics,
    private val refreshAccessTokenUseCase: AuthTokenProvider) : RefreshUserAccessUseCase {

    override fun execute(): Single<String> {
        return checkVersionUseCase
            .execute()
            .onErrorResumeNext(VersionNoLongerSupportedMapper)
            .flatMap {
                refreshAccessTokenUseCase
                    .execute()
                    .map(TokenStringMapper)
                    .doOnSubscribe { authDevAnalytics.trackResumeSessionStart() }
                    .doOnError { e -> authDevAnalytics.trackResumeSessionFailure(e) }
                    .doOnSuccess { authDevAnalytics.trackResumeSessionSuccess() }
            }
    }
}

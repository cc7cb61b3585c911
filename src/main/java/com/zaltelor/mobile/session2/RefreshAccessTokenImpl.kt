/*
 * Refreshes the access token, saves the new one in the session repository, and reports start,
 * failure and success to analytics. An UnrecoverableAuthorizationException also ends the user
 * session as token-invalid. The error still reaches the subscriber.
 */
package com.zaltelor.mobile.session2

import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.auth.token.AuthTokenProvider
import com.zaltelor.mobile.authentication.domain.data.exception.UnrecoverableAuthorizationException
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.auth.session2.SessionRepository
import io.reactivex.Completable

internal class RefreshAccessTokenImpl(
    private val sessionRepository: SessionRepository,
    private val refreshAccessTokenUseCase: AuthTokenProvider,
    private val scopeManager: SessionController,
    private val authDevAnalytics: CombinedAuthDevAnalytics
) :
    RefreshAccessTokenUseCase {

    override fun execute(): Completable =
        refreshAccessTokenUseCase.execute()
            .doOnSubscribe { authDevAnalytics.trackReauthenticationStart() }
            .doOnError { authDevAnalytics.trackReauthenticationFailure(it) }
            .doOnSuccess { authDevAnalytics.trackReauthenticationSuccess() }
            .flatMapCompletable {
                // The token is stored inside flatMapCompletable, so this runs only after
                // doOnSuccess has recorded success.
                sessionRepository.setAccessToken(it.accessToken)
                Completable.complete()
            }
            .doOnError {
                // Any other error leaves the session untouched and is only passed on.
                if (it is UnrecoverableAuthorizationException) {
                    invalidateSession()
                }
            }

    private fun invalidateSession() {
        scopeManager.finishUserSession(isTokenInvalid = true)
    }
}

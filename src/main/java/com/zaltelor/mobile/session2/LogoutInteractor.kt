/*
 * Logs the user out. When an origin is given, it fires a server logout in the background and
 * tracks it in analytics. It then revokes access and finishes the local session. Every error is
 * turned into completion, so the returned Completable never fails.
 */
package com.zaltelor.mobile.session2

import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.auth.session.LogoutRepository
import com.zaltelor.mobile.auth.token.LogoutUseCase as RevokeUserAccessUseCase
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.domain.model.LogoutOrigin
import io.reactivex.Completable

internal class LogoutInteractor(
    private val userAuthenticationRepository: LogoutRepository,
    private val revokeUserAccessUseCase: RevokeUserAccessUseCase,
    private val scopeManager: SessionController,
    private val authDevAnalytics: CombinedAuthDevAnalytics
) : LogoutUseCase {

    override fun logout(origin: LogoutOrigin?): Completable {
        // Server-side logout is only tracked and fired off when an origin is given
        origin?.also { logoutOrigin ->
            userAuthenticationRepository
                .logout()
                .doOnSubscribe { authDevAnalytics.trackLogout(logoutOrigin.value) }
                .doOnError { authDevAnalytics.trackLogoutError(it) }
                .subscribeEmpty()
        }

        // The server logout above runs on its own subscription and is not awaited. If revocation
        // fails, the error is swallowed so finishUserSession still runs.
        return revokeUserAccessUseCase.execute()
            .onErrorComplete()
            .andThen(
                Completable.fromAction { scopeManager.finishUserSession(isTokenInvalid = false) }
            )
            .onErrorComplete()
    }
}

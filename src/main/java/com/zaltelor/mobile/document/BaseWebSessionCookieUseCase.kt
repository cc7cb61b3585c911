/*
 * Sets the CS_SESSION web cookie. execute first fetches the refresh token from the auth
 * repository. It then builds a JSON cookie from that token, the subclass's session token, the
 * lowercased market, the installation id and the session id, and writes it on the webview cookie
 * domain. Subclasses supply only sessionToken.
 */
package com.zaltelor.mobile.document

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.market2.MarketManager
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

abstract class BaseWebSessionCookieUseCase(
    private val authenticationRepository: AuthRepository,
    private val getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
    private val getSessionIdUseCase: AuthenticationIdProvider,
    private val urlProvider: WebviewUrlProvider,
    private val webUtils: LinkLauncher,
    private val gson: Gson,
    private val marketProvider: MarketManager
) : CompletableUseCase {
    /**
     * This is read after the refresh token arrives, and the same value fills both sessionToken and
     * accessToken in the cookie.
     */
    protected abstract val sessionToken: String

    private fun setSessionCookie(sessionToken: String, refreshToken: String): Completable {
        val sessionCookieData = WebAppSessionCookie(
            sessionToken = sessionToken,
            market = marketProvider.getMarket().marketName.lowercase(Locale.ENGLISH),
            accessToken = sessionToken,
            refreshToken = refreshToken,
            deviceId = getUniqueInstallationIdUseCase.execute(),
            clientId = "AppClient-Android",
            sessionId = getSessionIdUseCase.execute(),
            clientType = "internal"
        )
        val cookieJson = gson.toJson(sessionCookieData)

        // The JSON is built when setSessionCookie is called, but the cookie is only written once
        // the returned Completable is subscribed.
        return Completable.fromCallable {
            webUtils.setCookie(
                "CS_SESSION",
                cookieJson, urlProvider.cookieDomain
            )
        }
    }

    /**
     * Single.defer postpones getRefreshToken until subscription, so each subscription requests the
     * token anew. If the token fetch fails, the Completable errors and no cookie is set.
     */
    override fun execute(): Completable =
        Single.defer { authenticationRepository.getRefreshToken() }
            .flatMapCompletable { setSessionCookie(sessionToken, it) }
}

/*
 * Only sessionRepository is kept here. The other seven dependencies go unchanged to
 * BaseWebSessionCookieUseCase, and this subclass changes that base class only by supplying
 * sessionToken.
 */
package com.zaltelor.mobile.document

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.session2.SessionRepository
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.market2.MarketManager
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Sets the web app's CS_SESSION cookie for the signed-in user: the session token is the user's
 * current access token (the registration flow's cookie takes its token from SessionTokenHolder).
 */
class SetWebAppSessionCookieUseCaseImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
    authRepository: AuthRepository,
    getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
    getSessionIdUseCase: AuthenticationIdProvider,
    urlProvider: UrlProvider2,
    webLauncher: LinkLauncher,
    gson: Gson,
    marketProvider: MarketManager
) : BaseWebSessionCookieUseCase(
    authRepository,
    getUniqueInstallationIdUseCase,
    getSessionIdUseCase,
    urlProvider,
    webLauncher,
    gson,
    marketProvider
) {
    /**
     * This is a getter, not a stored value, so each read asks sessionRepository again and picks up
     * a token refreshed after construction.
     */
    override val sessionToken: String
        get() = sessionRepository.getAccessToken()
}

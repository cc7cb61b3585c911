/*
 * Supplies the session token for the shared cookie flow by reading the access token from the
 * session repository. Every other dependency passes straight to the base class, which builds and
 * writes the cookie.
 */
package com.zaltelor.mobile.document

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.auth.session2.SessionRepository
import com.google.gson.Gson
import javax.inject.Inject

class SessionWebSessionCookieUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    authenticationRepository: AuthRepository,
    getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
    getSessionIdUseCase: AuthenticationIdProvider,
    urlProvider: WebviewUrlProvider,
    webUtils: LinkLauncher,
    gson: Gson,
    marketProvider: MarketManager
) : BaseWebSessionCookieUseCase(
    authenticationRepository = authenticationRepository,
    getUniqueInstallationIdUseCase = getUniqueInstallationIdUseCase,
    getSessionIdUseCase = getSessionIdUseCase,
    urlProvider = urlProvider,
    webUtils = webUtils,
    gson = gson,
    marketProvider = marketProvider
) {

    /**
     * Read on each access, so the cookie carries whichever access token the repository holds when
     * the refresh token arrives.
     */
    override val sessionToken: String
        get() = sessionRepository.getAccessToken()

}

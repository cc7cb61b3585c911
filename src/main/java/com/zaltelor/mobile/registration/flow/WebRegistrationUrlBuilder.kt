/*
 * Subclass of BaseWebSessionCookieUseCase that passes all its dependencies straight to the base
 * and only supplies the session token, taken from SessionTokenHolder.
 */
package com.zaltelor.mobile.registration.flow

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.BaseWebSessionCookieUseCase
import com.zaltelor.mobile.document.UrlProvider2
import com.google.gson.Gson

internal class WebRegistrationUrlBuilder(
        authenticationRepository: AuthRepository,
        getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
        getSessionIdUseCase: AuthenticationIdProvider,
        urlProvider: UrlProvider2,
        webUtils: LinkLauncher,
        gson: Gson,
        marketProvider: MarketManager
) : BaseWebSessionCookieUseCase(
        authenticationRepository,
        getUniqueInstallationIdUseCase,
        getSessionIdUseCase,
        urlProvider,
        webUtils,
        gson,
        marketProvider
) {
    /**
     * SessionTokenHolder.sessionToken is re-read on each access and must be set before this is
     * read, since !! throws on null.
     */
    override val sessionToken: String
        get() = SessionTokenHolder.sessionToken!!
}

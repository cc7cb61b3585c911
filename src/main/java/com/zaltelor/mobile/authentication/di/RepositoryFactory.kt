/*
 * Builds a WebAuthLauncher by passing a GetWebAuthUrlUseCase, a web-auth store, a code-verifier
 * util, a link launcher and analytics to AuthenticationModule.provideWebAuthUseCase. Like
 * ApiServiceFactory, it has only a static provide and holds no state. The type that
 * ApiServiceFactory.provide returns is the type this method takes as its second argument.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.auth.token.GetWebAuthUrlUseCase
import com.zaltelor.mobile.auth.token.OAuthCodeVerifierUtil
import com.zaltelor.mobile.auth.token.WebAuthLauncher
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.core.utils.LinkLauncher
import dagger.internal.Preconditions

class RepositoryFactory {
    companion object {
        @JvmStatic
        fun provide(
            module: AuthenticationModule,
            getWebAuthUrlUseCase: GetWebAuthUrlUseCase,
            webAuthStore: WebAuthStore,
            oAuthCodeVerifierUtil: OAuthCodeVerifierUtil,
            linkLauncher: LinkLauncher,
            combinedAuthDevAnalytics: CombinedAuthDevAnalytics
        ): WebAuthLauncher {
            // The WebAuthStore parameter is passed to the module under the name sessionStore; a
            // null result throws NullPointerException with the message below.
            return Preconditions.checkNotNull(
                module.provideWebAuthUseCase(
                    getWebAuthUrlUseCase = getWebAuthUrlUseCase,
                    sessionStore = webAuthStore,
                    oAuthCodeVerifierUtil = oAuthCodeVerifierUtil,
                    linkLauncher = linkLauncher,
                    combinedAuthDevAnalytics = combinedAuthDevAnalytics
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

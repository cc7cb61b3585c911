/*
 * Turns incoming auth deep links into AuthorisationState values. An authorisation link has its
 * code and market parameters stored in WebAuthStore and yields the saved redirect URI. A prospect
 * link yields NotLoggedInResult unless a refresh token exists. Each rejected link is reported to
 * analytics and yields ErrorResult.
 */
package com.zaltelor.mobile.auth.token

import android.content.Intent
import android.net.Uri
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.session.WebAuthStore

class AuthDeepLinkHandler(
    private val authenticationRepository: AuthRepository,
    private val webAuthRepository: WebAuthStore,
    private val authDevAnalytics: CombinedAuthDevAnalytics
) : DeepLinkHandler {

    private fun handleAuthorisation(uri: Uri): AuthorisationState {
        if (uri.query == null) return reportError("no query params")
        // The code parameter is stored as state and the market parameter as nonce.
        val state = uri.getQueryParameter("code") ?: return reportError("code is missing")
        val nonce = uri.getQueryParameter("market") ?: return reportError("market is missing")
        // A code verifier must already be in WebAuthStore, as launchWebAuth saves one before
        // opening the browser; without it nothing is stored.
        if (webAuthRepository.getCodeVerifier() == null) return reportError("codeVerifier is missing")
        webAuthRepository.setState(state)
        webAuthRepository.setNonce(nonce)
        return Authorisation(webAuthRepository.getRedirectUri())
    }

    private fun handleProspect(): AuthorisationState {
        // blockingGet blocks the calling thread, and any failure counts as no refresh token.
        val hasRefreshToken = runCatching {
            authenticationRepository.hasRefreshToken().blockingGet()
        }.getOrDefault(false)

        return if (hasRefreshToken) {
            reportError("prospect being logged in")
        } else {
            NotLoggedInResult
        }
    }

    override fun handleIntent(intent: Intent?): AuthorisationState? {
        val data = intent?.data ?: return null
        // Only the sampleapp scheme with host authorisation or prospect is handled, matching the
        // redirectUri and registrationUri that WebAuthUrlBuilder sends; any other link returns
        // null.
        return when (data.scheme to data.host) {
            "sampleapp" to "authorisation" -> handleAuthorisation(data)
            "sampleapp" to "prospect" -> handleProspect()
            else -> null
        }
    }

    private fun reportError(message: String): ErrorResult {
        authDevAnalytics.trackHandleWebAuthDeepLinkFailure(IllegalStateException(message))
        return ErrorResult
    }
}

/*
 * Signs a user in by first trying a pending web auth exchange, then falling back to refreshing
 * access. execute uses the stored code verifier, state and nonce to request a session token; if
 * any is missing, it asks whether a refresh token is stored and either refreshes access or fails
 * with RefreshTokenNotStoredException.
 */
package com.zaltelor.mobile.authentication.domain

import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.auth.token.SessionTokenService
import com.zaltelor.mobile.authentication.oauth.domain.exceptions.RefreshTokenNotStoredException
import io.reactivex.Single

class SignInFlowImpl(
    private val hasStoredRefreshTokenUseCase: IsLoggedInUseCase,
    private val refreshUserAccessUseCase: RefreshUserAccessUseCase,
    private val webAuthRepository: WebAuthStore,
    private val webAuthSignInFlowUseCase: SessionTokenService) : SignInFlow {

    override fun execute(): Single<String> {
        // The stored-value check runs as soon as execute is called, not on subscription, so the
        // values are cleared even if the returned Single is never subscribed.
        return signInWithStoredTokens() ?: hasStoredRefreshTokenUseCase
            .execute()
            .flatMap(::getFlow)
    }

    // Only continues when all three web auth values are stored; they are cleared before the request.
    private fun signInWithStoredTokens(): Single<String>? {
        val codeVerifier = webAuthRepository.getCodeVerifier() ?: return null
        val state = webAuthRepository.getState() ?: return null
        val nonce = webAuthRepository.getNonce() ?: return null
        clearStoredTokens()
        return webAuthSignInFlowUseCase.requestSessionToken(codeVerifier, state, nonce)
    }

    private fun clearStoredTokens() {
        webAuthRepository.setCodeVerifier(null)
        webAuthRepository.setState(null)
        webAuthRepository.setNonce(null)
    }

    private fun getFlow(refreshStored: Boolean): Single<String> =
        if (refreshStored) refreshUserAccessUseCase.execute()
        else Single.error(RefreshTokenNotStoredException())
}

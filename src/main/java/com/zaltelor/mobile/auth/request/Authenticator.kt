/*
 * Adds the stored access token as a bearer header to outgoing requests. On a 401 or 403 response
 * it refreshes the token, stores it and rebuilds the request with the new token. The refresh runs
 * blocking under a lock and reports start, success and failure to analytics. An unrecoverable
 * authorization error also ends the user session. The session repository's token is the state
 * shared between preparing and retrying.
 */
package com.zaltelor.mobile.auth.request

import com.zaltelor.mobile.auth.session2.SessionRepository
import com.zaltelor.mobile.auth.token2.BearerTokenFormatter
import com.zaltelor.mobile.authentication.domain.data.exception.UnrecoverableAuthorizationException
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.auth.token.AuthTokenProvider
import com.zaltelor.mobile.session.SessionController
import okhttp3.Request
import okhttp3.Response

/**
 * Request authenticator that prepares outgoing requests with bearer tokens and
 * refreshes them when the host rejects an unauthenticated attempt.
 */
class Authenticator(
    private val refreshAccessTokenUseCase: AuthTokenProvider,
    private val authDevAnalytics: CombinedAuthDevAnalytics,
    private val scopeManager: SessionController,
    private val sessionRepository: SessionRepository
) : AuthRequestGuard {

    /**
     * Serializes refreshes across threads; each caller that reaches the lock still runs its own
     * refresh.
     */
    private val lock = Any()

    /**
     * Expose the prepareRequest functionality to add authentication headers to outgoing requests.
     */
    override fun prepareRequest(originalRequest: Request): Request =
        withBearerToken(originalRequest, sessionRepository.getAccessToken())

    /**
     * Expose the authenticateRetry functionality to refresh requests when a 401/403 response code is received.
     */
    override fun authenticateRetry(originalRequest: Request, response: Response): Request? {
        val responseCode = response.code

        // Example: a 500 returns null, so the interceptor keeps the first response; only 401 and
        // 403 go on to a refresh.
        if (isNonAuthStatus(responseCode)) {
            return null
        }

        // Closes the rejected response's body before the retry, since that response is not read
        // again.
        response.body?.close()

        val tokenData = synchronized(lock) {
            refreshAccessTokenUseCase.execute()
                .doOnSubscribe { authDevAnalytics.trackReauthenticationStart() }
                .doOnError { authDevAnalytics.trackReauthenticationFailure(it) }
                .doOnSuccess { authDevAnalytics.trackReauthenticationSuccess() }
                .doOnError {
                    // Only unrecoverable errors end the session. Every error still propagates out
                    // of blockingGet, so no retry request is returned.
                    if (it is UnrecoverableAuthorizationException) {
                        authDevAnalytics.trackForcedLogout(it.responseCode)
                        requireScopeRefresh()
                    }
                }
                .blockingGet()
                .also { sessionRepository.setAccessToken(it.accessToken) }
        }

        // header() replaces any Authorization value already on the original request with the fresh
        // token.
        return withBearerToken(originalRequest, tokenData.accessToken)
    }

    private fun withBearerToken(request: Request, token: String): Request {
        return request.newBuilder()
            .header("Authorization", BearerTokenFormatter.formatBearer(token))
            .build()
    }

    private fun requireScopeRefresh() {
        scopeManager.finishUserSession(true)
    }

    private fun isNonAuthStatus(code: Int) = code != 401 && code != 403
}

/*
 * Refreshes the OAuth token pair. It reads the stored refresh token from AuthRepository, sends it
 * with the installation and session ids as a refresh_token grant, and maps the reply to TokenData.
 * execute hands out one shared Single, so callers who subscribe while a refresh is running get the
 * same result. Each kind of failure is reported to the dev analytics before it is re-emitted.
 */
package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.mapper.TokenResponseMapper
import com.zaltelor.mobile.auth.token.model.TokenData
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.authentication.oauth.domain.exceptions.RefreshTokenNotStoredException
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenBodyDto
import com.zaltelor.mobile.core.repository.util.DataMappingError
import io.reactivex.Single
import retrofit2.HttpException

class TokenRefresher(
    private val authDevAnalytics: CombinedAuthDevAnalytics,
    private val authRepository: AuthRepository,
    private val uniqueInstallationIdProvider: UniqueInstallationIdProvider,
    private val tokenMapper: TokenResponseMapper,
    private val sessionIdProvider: AuthenticationIdProvider
) : HttpErrorMapper(), AuthTokenProvider {

    // Shared so that concurrent subscribers join a single in-flight refresh
    private val tokenSingle: Single<TokenData> = Single.defer {
        // Runs once per upstream subscription because of defer, so after a refresh ends the next
        // caller re-reads the currently stored token.
        authRepository.getRefreshToken()
            .onErrorResumeNext { error ->
                if (error is RefreshTokenNotStoredException) {
                    authDevAnalytics.trackMissingRefreshToken()
                } else {
                    authDevAnalytics.trackFetchingRefreshTokenError(error)
                }
                // Analytics only observe the failure: the original error still reaches
                // subscribers, and no token request is made.
                Single.error(error)
            }
            .flatMap { token -> requestToken(token) }
    }.toObservable().share().singleOrError()

    /**
     * Returns the same instance on every call; the work starts only when a caller subscribes.
     */
    override fun execute(): Single<TokenData> = tokenSingle

    private fun requestToken(refreshToken: String): Single<TokenData> {
        val uid = uniqueInstallationIdProvider.execute()
        val requestDto = TokenBodyDto(
            grantType = "refresh_token",
            refreshToken = refreshToken,
            clientType = "internal",
            clientId = "ExampleApp-Android",
            sessionId = sessionIdProvider.execute(),
            deviceId = uid
        )
        return authRepository
            .requestToken(requestDto)
            .map(tokenMapper::mapTokenResponse)
            .onErrorResumeNext { error ->
                when (error) {
                    is HttpException -> {
                        // response() can be null, so the tracked code and message may also be
                        // null.
                        val response = error.response()
                        authDevAnalytics.trackRefreshTokenResponseError(response?.code(), response?.message())
                        // Uses the error translated by the base mapper when it returns one, and
                        // otherwise emits the HttpException unchanged.
                        Single.error(mapResponseError(response) ?: error)
                    }
                    is DataMappingError -> {
                        authDevAnalytics.trackRefreshTokenDataMappingError(error)
                        Single.error(error)
                    }
                    else -> {
                        authDevAnalytics.trackRefreshTokenUnknownError(error)
                        Single.error(error)
                    }
                }
            }
    }
}

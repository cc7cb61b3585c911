/*
 * Exchanges an authorisation code and a PKCE verifier for tokens. It builds a request body from
 * fixed grant and client fields plus the installation and session IDs, sends it through the
 * repository, and maps the reply to TokenData. Failures are tracked and then re-emitted. HTTP
 * failures go through the inherited HttpErrorMapper, and the raw HttpException is kept when no
 * mapping applies.
 */
package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.auth.token.model.TokenData
import com.zaltelor.mobile.auth.token.mapper.TokenResponseMapper
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenBodyDto
import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.core.repository.util.DataMappingError
import io.reactivex.Single
import retrofit2.HttpException

class TokenExchangeServiceImpl(
    private val authDevAnalytics: CombinedAuthDevAnalytics,
    private val authenticationRepository: AuthRepository,
    private val getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
    private val mapper: TokenResponseMapper,
    private val getSessionIdUseCase: AuthenticationIdProvider
) : HttpErrorMapper(), AuthTokenApi {

  /**
   * Call Token API to exchange authorization code for access and refresh token
   *
   * @param authorisationCode Authorisation code to exchange
   * @param codeVerifier Unique verification code to comply with PKCE requirements
   * @return Access and Refresh tokens
   */
  override fun exchangeAuthorisationCode(
      authorisationCode: String,
      codeVerifier: String
  ): Single<TokenData> {

    // Both IDs are read once per call, when the Single is assembled, not when it is subscribed to.
    val installationId = getUniqueInstallationIdUseCase.execute()
    val sessionId = getSessionIdUseCase.execute()

    val requestBody = TokenBodyDto(
        grantType = "authorization_code",
        code = authorisationCode,
        clientType = "internal",
        clientId = "CLIENT_ID_PLACEHOLDER",
        deviceId = installationId,
        sessionId = sessionId,
        codeVerifier = codeVerifier
    )

    return authenticationRepository.requestToken(requestBody)
        .map(mapper::mapTokenResponse)
        .onErrorResumeNext {
          // Every branch logs to analytics and then re-emits an error, so this handler never turns
          // a failure into a success.
          when (it) {
            is HttpException -> {
              val response = it.response()
              authDevAnalytics.trackAuthoriseResponseError(response?.code(), response?.message())
              // For example, a 403 becomes UnrecoverableAuthorizationException, while a 500 maps
              // to null, so the original HttpException is emitted.
              Single.error(mapResponseError(response) ?: it)
            }
            is DataMappingError -> {
              authDevAnalytics.trackAuthoriseDataMappingError(it)
              Single.error(it)
            }
            else -> {
              authDevAnalytics.trackAuthoriseUnknownError(it)
              Single.error(it)
            }
          }
        }
  }
}

package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.auth.token.model.TokenData
import io.reactivex.Single

/**
 * Token endpoint access for the PKCE authorisation code flow.
 */
interface AuthTokenApi {

  /**
   * Call Token API to exchange authorization code for access and refresh token
   */
  fun exchangeAuthorisationCode(
      authorisationCode: String,
      codeVerifier: String
  ): Single<TokenData>
}

package com.zaltelor.mobile.auth.token

import io.reactivex.Single

/**
 * This service is used to request a session token
 */
interface SessionTokenService {

  /**
   * Emits the session token obtained for the given access token and user agents.
   */
  fun requestSessionToken(
      userAgent: String,
      userAgentOriginal: String,
      accessToken: String
  ): Single<String>
}

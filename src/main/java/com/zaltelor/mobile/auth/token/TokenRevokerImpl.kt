/*
 * Saves the given token as the repository's refresh token and drops the Single's value, so callers
 * see only completion or an error.
 */
package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.auth.session.AuthRepository
import io.reactivex.Completable

class TokenRevokerImpl(
    private val authenticationRepository: AuthRepository
) : TokenRevoker {

  override fun revoke(token: String): Completable =
      authenticationRepository.saveRefreshToken(token).ignoreElement()
}

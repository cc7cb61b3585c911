/*
 * Ends the session synchronously by setting the repository's access token to null each time
 * execute is called.
 */
package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.auth.session.AuthRepository

class ClearSessionIdUseCaseImpl(
    private val authenticationRepository: AuthRepository
) : ClearSessionIdUseCase {

  override fun execute() {
    authenticationRepository.accessToken = null
  }
}

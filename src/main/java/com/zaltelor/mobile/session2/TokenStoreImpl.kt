/*
 * Saves the token by handing it straight to the session repository as the access token.
 */
package com.zaltelor.mobile.session2

import com.zaltelor.mobile.auth.session2.SessionRepository

internal class TokenStoreImpl(
    private val sessionRepository: SessionRepository
) : TokenStore {


    override fun storeToken(token: String) {
        sessionRepository.setAccessToken(token)
    }
}

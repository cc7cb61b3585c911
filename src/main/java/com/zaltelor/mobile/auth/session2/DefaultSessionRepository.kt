/*
 * Holds one access token in memory, starting from the constructor value; each set replaces it and
 * get returns the latest value.
 */
package com.zaltelor.mobile.auth.session2

/**
 * In-memory repository storing the current access token.
 */
class DefaultSessionRepository(initialAccessToken: String) : SessionRepository {

    private var accessToken: String = initialAccessToken

    override fun getAccessToken(): String = accessToken

    override fun setAccessToken(newToken: String) {
        accessToken = newToken
    }
}

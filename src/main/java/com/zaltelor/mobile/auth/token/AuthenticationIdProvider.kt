package com.zaltelor.mobile.auth.token

/**
 * Returns the session identifier kept as accessToken in AuthRepository.
 */
interface AuthenticationIdProvider {
    fun execute(): String
}

package com.zaltelor.mobile.auth.token

/**
 * Returns the identifier kept as rememberMe in AuthRepository.
 */
interface AuthenticationIdProvider {
    fun execute(): String
}

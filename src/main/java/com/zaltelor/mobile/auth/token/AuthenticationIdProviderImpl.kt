package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.auth.session.AuthRepository
import java.util.UUID

class AuthenticationIdProviderImpl(
    private val authenticationRepository: AuthRepository
) : AuthenticationIdProvider {

    private fun generateUuid() = UUID.randomUUID().toString()

    /**
     * Reuses the stored rememberMe value. A random UUID is generated and stored only when it is
     * null, so later calls return the same id.
     */
    override fun execute(): String {
        return authenticationRepository.rememberMe ?: generateUuid().also {
            authenticationRepository.rememberMe = it
        }
    }
}

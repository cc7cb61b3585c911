package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.auth.session.AuthRepository
import java.util.UUID

class AuthenticationIdProviderImpl(
    private val authenticationRepository: AuthRepository
) : AuthenticationIdProvider {

    private fun generateUuid() = UUID.randomUUID().toString()

    /**
     * Reuses the stored session id. A random UUID is generated and stored only when it is
     * null, so later calls return the same id.
     */
    override fun execute(): String {
        return authenticationRepository.accessToken ?: generateUuid().also {
            authenticationRepository.accessToken = it
        }
    }
}

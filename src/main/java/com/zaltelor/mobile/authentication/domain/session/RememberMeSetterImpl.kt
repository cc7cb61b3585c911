/*
 * Stores the remember-me choice in the repository's useFingerprint flag, which LoggedInCheckerImpl
 * reads back as the logged-in state.
 */
package com.zaltelor.mobile.authentication.domain.session

import com.zaltelor.mobile.auth.session.AuthRepository

class RememberMeSetterImpl(
    private val authenticationRepository: AuthRepository
) : RememberMeSetter {

    override fun setRememberMe(rememberMe: Boolean) {
        authenticationRepository.useFingerprint = rememberMe
    }

}

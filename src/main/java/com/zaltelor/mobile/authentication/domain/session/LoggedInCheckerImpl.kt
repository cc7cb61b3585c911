/*
 * Reports logged in exactly when the repository's useFingerprint flag is set, the flag
 * RememberMeSetterImpl writes.
 */
package com.zaltelor.mobile.authentication.domain.session

import com.zaltelor.mobile.auth.session.AuthRepository

class LoggedInCheckerImpl(private val authenticationRepository: AuthRepository) : LoggedInChecker {

    override fun isLoggedIn(): Boolean =
        authenticationRepository.useFingerprint

}

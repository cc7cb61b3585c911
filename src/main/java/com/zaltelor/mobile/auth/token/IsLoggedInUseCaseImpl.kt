/*
 * Treats the user as logged in exactly when a refresh token is stored; any error from the
 * repository yields false instead of a failed Single.
 */
package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.auth.session.AuthRepository
import io.reactivex.Single

class IsLoggedInUseCaseImpl(
    private val authenticationRepository: AuthRepository
) : IsLoggedInUseCase {

    override fun execute(): Single<Boolean> {
        return authenticationRepository
            .hasRefreshToken()
            .onErrorResumeNext { Single.just(false) }
    }
}

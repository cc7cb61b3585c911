/*
 * Starts a session from an access token, signalled by a Completable.
 */
package com.zaltelor.mobile.registration.flow

import io.reactivex.Completable

interface CompleteSignUpFromWebUseCase {
    fun startSession(accessToken: String): Completable
}

/*
 * Contract for triggering a verification email, which signals only completion or failure.
 */
package com.zaltelor.mobile.profile.domain

import io.reactivex.Completable

interface SendEmailVerificationUseCase {
    fun sendEmailVerification(): Completable
}

/*
 * Throwable base for phone verification failures, and every subclass exposes its remaining
 * attempts.
 */
package com.zaltelor.mobile.profile.domain.verification

sealed class VerifyPhoneNumberError(
    open val attemptsRemaining: Int
) : Throwable()

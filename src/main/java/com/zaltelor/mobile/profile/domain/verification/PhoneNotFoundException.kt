/*
 * Overrides attemptsRemaining and passes the same value to VerifyPhoneNumberError's constructor.
 */
package com.zaltelor.mobile.profile.domain.verification

data class PhoneNotFoundException(override val attemptsRemaining: Int) : VerifyPhoneNumberError(attemptsRemaining)

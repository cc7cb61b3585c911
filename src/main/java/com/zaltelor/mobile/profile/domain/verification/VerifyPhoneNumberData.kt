/*
 * Carries the count of phone number verification attempts still remaining.
 */
package com.zaltelor.mobile.profile.domain.verification

data class VerifyPhoneNumberData(
    val attemptsRemaining: Int
)

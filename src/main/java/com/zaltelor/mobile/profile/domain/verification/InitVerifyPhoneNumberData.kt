/*
 * Carries a single cooldown value, in seconds, for phone verification.
 */
package com.zaltelor.mobile.profile.domain.verification

data class InitVerifyPhoneNumberData(val coolDownSeconds: Int)

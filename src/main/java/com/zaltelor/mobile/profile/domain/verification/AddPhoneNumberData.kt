/*
 * Pairs a flag saying verification was initiated with a cooldown in seconds.
 */
package com.zaltelor.mobile.profile.domain.verification

data class AddPhoneNumberData(val verificationInitiated: Boolean, val coolDownSeconds: Int)

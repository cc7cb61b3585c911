package com.zaltelor.mobile.profile.repository.model

import com.google.gson.u.c

/**
 * Sent back after a number is added; coolDownSeconds is the wait, in seconds, before another
 * attempt.
 */
data class AddPhoneNumberResponseDto(
    @c("verificationInitiated")
    val verificationInitiated: Boolean,
    @c("coolDownSeconds")
    val coolDownSeconds: Int,
)

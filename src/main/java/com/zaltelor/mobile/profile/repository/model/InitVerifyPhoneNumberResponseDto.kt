package com.zaltelor.mobile.profile.repository.model

import com.google.gson.u.c

/**
 * coolDownSeconds is the wait, in seconds, before verification can be started again.
 */
data class InitVerifyPhoneNumberResponseDto(
    @c("coolDownSeconds")
    val coolDownSeconds: Int,
)

package com.zaltelor.mobile.profile.repository.model

import com.google.gson.u.c

/**
 * Request body that carries the email address to verify, under the JSON key "email".
 */
data class EmailVerificationRequestDto(
    @c("email")
    val email: String,
)

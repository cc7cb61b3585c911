package com.zaltelor.mobile.authentication.oauth.repository.model

import com.google.gson.u.c

/**
 * Both tokens are non-null Kotlin types, yet Gson can still leave them null when the response
 * omits them.
 */
internal data class TokenResponseDto(
    @c("access_token")
    var accessToken: String,
    @c("refresh_token")
    var refreshToken: String
)

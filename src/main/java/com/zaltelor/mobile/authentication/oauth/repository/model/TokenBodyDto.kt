package com.zaltelor.mobile.authentication.oauth.repository.model

import com.google.gson.u.c

/**
 * One body for every grant type; the nullable fields default to null and are filled only for the
 * grant that sends them, while the other five are always required.
 */
internal data class TokenBodyDto(
    @c("grant_type")
    var grantType: String,
    @c("code")
    var code: String? = null,
    @c("refresh_token")
    var refreshToken: String? = null,
    @c("refresh_token_ttl")
    var refreshTokenTtl: Int? = null,
    @c("client_type")
    var clientType: String,
    @c("client_id")
    var clientId: String,
    @c("session_id")
    var sessionId: String,
    @c("device_id")
    var deviceId: String,
    @c("code_verifier")
    var codeVerifier: String? = null,
    @c("redirect_uri")
    var redirectUri: String? = null
)

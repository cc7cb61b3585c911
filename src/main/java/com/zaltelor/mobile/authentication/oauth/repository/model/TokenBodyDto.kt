/*
 * Gson model for a token request body, whose SerializedName annotations map camelCase properties
 * to snake_case JSON keys.
 */
package com.zaltelor.mobile.authentication.oauth.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Five fields are required, while code, refreshToken, refreshTokenTtl, codeVerifier and
 * redirectUri default to null, and Gson leaves null fields out by default.
 */
data class TokenBodyDto(
    @SerializedName("grant_type")
    var grantType: String,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("refresh_token_ttl")
    var refreshTokenTtl: Int? = null,
    @SerializedName("client_type")
    var clientType: String,
    @SerializedName("client_id")
    var clientId: String,
    @SerializedName("session_id")
    var sessionId: String,
    @SerializedName("device_id")
    var deviceId: String,
    @SerializedName("code_verifier")
    var codeVerifier: String? = null,
    @SerializedName("redirect_uri")
    var redirectUri: String? = null
)

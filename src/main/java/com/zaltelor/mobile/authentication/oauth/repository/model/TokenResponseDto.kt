/*
 * Gson model of a token response, mapping access_token and refresh_token keys to non-null strings.
 */
package com.zaltelor.mobile.authentication.oauth.repository.model

import com.google.gson.annotations.SerializedName

data class TokenResponseDto(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("refresh_token")
    var refreshToken: String
)

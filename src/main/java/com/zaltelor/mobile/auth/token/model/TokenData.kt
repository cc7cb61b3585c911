/*
 * Immutable pair of non-null access and refresh tokens from a refresh.
 */
package com.zaltelor.mobile.auth.token.model

data class TokenData(
    val accessToken: String,
    val refreshToken: String
)

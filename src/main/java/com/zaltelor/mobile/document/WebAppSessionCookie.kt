/*
 * Gives the shape of the JSON stored in the web session cookie. Gson writes each field under its
 * SerializedName key, which mixes camelCase and snake_case names.
 */
package com.zaltelor.mobile.document

import com.google.gson.annotations.SerializedName

data class WebAppSessionCookie(
    @SerializedName("sessionToken")
    val sessionToken: String,
    @SerializedName("market")
    val market: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("client_type")
    val clientType: String
)

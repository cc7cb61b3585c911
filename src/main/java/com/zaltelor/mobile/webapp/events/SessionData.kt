/*
 * A bridge event carrying a session token and a refresh token. Gson maps the JSON keys named in
 * the annotations to these fields.
 */
package com.zaltelor.mobile.webapp.events

import com.google.gson.annotations.SerializedName

data class SessionData(
    @SerializedName("sessionToken") val sessionToken: String,
    @SerializedName("refreshToken") val refreshToken: String
) : NativeBridgeEvent()

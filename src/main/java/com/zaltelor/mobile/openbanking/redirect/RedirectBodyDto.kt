/*
 * Request body passed to postRedirect. Its SerializedName keys are state, idToken and authCode.
 */
package com.zaltelor.mobile.openbanking.redirect

import com.google.gson.annotations.SerializedName

data class RedirectBodyDto(
    @SerializedName("state")
    val state: String,
    @SerializedName("idToken")
    val idToken: String,
    @SerializedName("authCode")
    val authCode: String
)

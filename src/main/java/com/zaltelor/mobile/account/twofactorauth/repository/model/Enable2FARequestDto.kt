/*
 * Enable request that pairs a "2fa_state" value, the same key the init response returns, with a
 * response string.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

import com.google.gson.annotations.SerializedName

internal data class Enable2FARequestDto(
    @SerializedName("2fa_state")
    val state: String,
    @SerializedName("2fa_response")
    val response: String,
)

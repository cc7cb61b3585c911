/*
 * Successful enable response carrying the method type, a hint string declared non-null and an
 * optional status, each keyed by its JSON name.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

import com.google.gson.annotations.SerializedName

internal data class Enable2FAResponseDto(
    @SerializedName("2fa_type")
    val type: TwoFactorAuthenticationTypeDto?,
    @SerializedName("2fa_hint")
    val hint: String,
    @SerializedName("status")
    val status: String?,
)

/*
 * Init-enable request naming the method type. Country code and number default to null, so callers
 * that need only the type can omit them.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

import com.google.gson.annotations.SerializedName

internal data class InitEnable2FARequestDto(
    @SerializedName("2fa_type")
    val type: TwoFactorAuthenticationTypeDto,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("number")
    val number: String? = null,
)

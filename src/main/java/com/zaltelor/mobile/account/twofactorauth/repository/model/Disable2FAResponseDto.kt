/*
 * Disable response whose only field is an optional "status" string read from JSON.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

import com.google.gson.annotations.SerializedName

internal data class Disable2FAResponseDto(
    @SerializedName("status")
    val status: String?,
)

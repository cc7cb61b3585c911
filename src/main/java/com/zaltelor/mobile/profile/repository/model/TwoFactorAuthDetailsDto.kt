/*
 * Two-factor type and hint, both nullable, where the digit-led JSON keys map to the properties
 * type and hint.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class TwoFactorAuthDetailsDto(
    @SerializedName("2faType") var type: String? = null,
    @SerializedName("2faHint") var hint: String? = null,
)

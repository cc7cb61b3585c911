/*
 * Reply to starting phone verification, giving only the cool-down in seconds.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class InitVerifyPhoneNumberResponseDto(
    @SerializedName("coolDownSeconds")
    val coolDownSeconds: Int,
)

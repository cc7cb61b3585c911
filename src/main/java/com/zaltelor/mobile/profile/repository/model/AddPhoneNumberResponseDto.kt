/*
 * Gson-parsed reply to adding a phone number: whether verification started, and the cool-down in
 * seconds.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class AddPhoneNumberResponseDto(
    @SerializedName("verificationInitiated")
    val verificationInitiated: Boolean,
    @SerializedName("coolDownSeconds")
    val coolDownSeconds: Int,
)

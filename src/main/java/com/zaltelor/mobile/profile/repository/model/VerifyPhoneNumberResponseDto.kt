/*
 * Holds the remaining-attempts count that Gson reads from the JSON field attemptsRemaining.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class VerifyPhoneNumberResponseDto(
    @SerializedName(value = "attemptsRemaining")
    val attemptsRemaining: Int,
)

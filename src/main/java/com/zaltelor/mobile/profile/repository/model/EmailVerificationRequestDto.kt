/*
 * Request body carrying the email address to verify under the key "email".
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class EmailVerificationRequestDto(
    @SerializedName("email")
    val email: String,
)

/*
 * Sends a country code, a phone number and a code together, and each field is a required, non-null
 * string.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class PhoneNumberCodeDto(
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("code") val code: String,
)

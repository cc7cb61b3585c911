/*
 * Carries a country code and a phone number, both required, non-null strings.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

class PhoneNumberDto(
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
)

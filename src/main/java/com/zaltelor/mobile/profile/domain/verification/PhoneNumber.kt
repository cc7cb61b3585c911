/*
 * Phone number parts; all are nullable except the verified flag.
 */
package com.zaltelor.mobile.profile.domain.verification

data class PhoneNumber(
    val countryCode: String?,
    val number: String?,
    val type: PhoneNumberType?,
    val isVerified: Boolean,
)

/*
 * Contract for checking a verification code for a phone number, emitting the resulting
 * VerifyPhoneNumberData.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.VerifyPhoneNumberData
import io.reactivex.Single

interface PhoneNumberVerifier {
    fun verifyPhoneNumber(
        code: String,
        countryCode: String,
        phoneNumber: String
    ): Single<VerifyPhoneNumberData>
}

/*
 * Contract for adding a phone number, which emits once with the verification status and cool-down
 * seconds.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.AddPhoneNumberData
import io.reactivex.Single

interface AddPhoneNumberUseCase {
    fun addPhoneNumber(countryCode: String, phoneNumber: String): Single<AddPhoneNumberData>
}

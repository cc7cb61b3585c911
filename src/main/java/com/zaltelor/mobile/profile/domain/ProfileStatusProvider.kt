/*
 * Contract that takes dob and phoneNumber strings and emits InitVerifyPhoneNumberData.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.InitVerifyPhoneNumberData
import io.reactivex.Single

interface ProfileStatusProvider {
    fun getProfileStatus(
        dob: String,
        phoneNumber: String
    ): Single<InitVerifyPhoneNumberData>
}

/*
 * Copies the verification flag and cool-down seconds from the add-phone response into
 * AddPhoneNumberData; because it is an RxJava Function object, it can be passed straight to map.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.AddPhoneNumberData
import com.zaltelor.mobile.profile.repository.model.AddPhoneNumberResponseDto
import io.reactivex.functions.Function

internal object AddPhoneNumberMapper : Function<AddPhoneNumberResponseDto, AddPhoneNumberData> {
    override fun apply(it: AddPhoneNumberResponseDto): AddPhoneNumberData {
        return AddPhoneNumberData(
            verificationInitiated = it.verificationInitiated,
            coolDownSeconds = it.coolDownSeconds,
        )
    }
}

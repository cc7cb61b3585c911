/*
 * Keeps only the cool-down seconds from the init-verify response as InitVerifyPhoneNumberData;
 * because it is an RxJava Function object, it can be passed straight to map.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.InitVerifyPhoneNumberData
import com.zaltelor.mobile.profile.repository.model.InitVerifyPhoneNumberResponseDto
import io.reactivex.functions.Function

internal object InitVerifyPhoneNumberMapper :
    Function<InitVerifyPhoneNumberResponseDto, InitVerifyPhoneNumberData> {
    override fun apply(it: InitVerifyPhoneNumberResponseDto): InitVerifyPhoneNumberData {
        return InitVerifyPhoneNumberData(
            coolDownSeconds = it.coolDownSeconds
        )
    }
}

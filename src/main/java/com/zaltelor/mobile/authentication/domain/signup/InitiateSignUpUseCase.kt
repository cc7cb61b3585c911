/*
 * Contract that starts sign-up for an email and emits the prospect response.
 */
package com.zaltelor.mobile.authentication.domain.signup

import com.zaltelor.mobile.prospect.CreateProspectResponseDto
import io.reactivex.Single

interface InitiateSignUpUseCase {
    fun initiateSignUp(email: String): Single<CreateProspectResponseDto>
}

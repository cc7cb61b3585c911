/*
 * Contract that creates a prospect from an email and an anonymous id.
 */
package com.zaltelor.mobile.authentication.domain.signup

import com.zaltelor.mobile.prospect.CreateProspectResponseDto
import io.reactivex.Single

interface SignUpUseCase {
    fun signUp(email: String, anonymousId: String): Single<CreateProspectResponseDto>
}

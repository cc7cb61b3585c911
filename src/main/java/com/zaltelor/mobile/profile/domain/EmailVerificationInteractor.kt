/*
 * Resends the verification email to the profile's current address. It first fetches the profile
 * with getProfile(true), then calls resendEmailVerification with that email.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.repository.model.EmailVerificationRequestDto
import io.reactivex.Completable

class EmailVerificationInteractor(
    private val profileRepository: ProfileSettingsDataSource,
    private val getProfileUseCase: ProfileUseCase,
    ) : SendEmailVerificationUseCase {

    override fun sendEmailVerification(): Completable {
        return getProfileUseCase.getProfile(true)
                .flatMapCompletable {
                    // A null email makes the !! operator throw inside flatMapCompletable, and
                    // RxJava delivers that as an error on the returned Completable.
                    profileRepository.resendEmailVerification(EmailVerificationRequestDto(
                            email = it.email!!
                    ))
                }
    }
}

/*
 * Sends the old and new passwords to the profile settings data source and rewrites its failures.
 * An error of type ChangePasswordErrorItemResponseDto becomes a
 * ChangePasswordErrorItemResponseData holding a domain ChangePasswordError. Any other error is
 * passed on unchanged. Both branches become failed Completables through toErrorCompletable, so the
 * returned Completable still fails; only the error's type changes.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.core.binding.toErrorCompletable
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.domain.verification.ChangePasswordError
import com.zaltelor.mobile.profile.domain.verification.ChangePasswordErrorItemResponseData
import com.zaltelor.mobile.profile.repository.model.ChangePasswordDto
import com.zaltelor.mobile.profile.repository.model.ChangePasswordErrorDto
import com.zaltelor.mobile.profile.repository.model.ChangePasswordErrorItemResponseDto
import io.reactivex.Completable

class ChangePasswordInteractor(
        private val profileRepository: ProfileSettingsDataSource
) : ChangePasswordUseCase {

    override fun changePassword(oldPassword: String, newPassword: String): Completable {
        return profileRepository.changePassword(ChangePasswordDto(
                oldPassword = oldPassword,
                newPassword = newPassword
        )).onErrorResumeNext {
            // Only this error type carries a code to translate; every other error skips mapping.
            if (it is ChangePasswordErrorItemResponseDto) {
                it.toErrorResult().toErrorCompletable()
            } else {
                it.toErrorCompletable()
            }
        }
    }

    private fun ChangePasswordErrorItemResponseDto.toErrorResult(): ChangePasswordErrorItemResponseData {
        return ChangePasswordErrorItemResponseData(
            error = error.mapErrorCode()
        )
    }

    /**
     * A missing error code maps to Unknown; the when has no else branch, so adding a value to
     * ChangePasswordErrorDto stops this from compiling until that value gets its own branch.
     */
    private fun ChangePasswordErrorDto?.mapErrorCode(): ChangePasswordError {
        return when(this) {
            null -> ChangePasswordError.Unknown
            ChangePasswordErrorDto.ChangePasswordVerification -> ChangePasswordError.ChangePasswordVerification
            ChangePasswordErrorDto.IdenticalPasswords -> ChangePasswordError.IdenticalPasswords
        }
    }
}

/*
 * Contract for changing the password, which completes empty on success or fails with the error.
 */
package com.zaltelor.mobile.profile.domain

import io.reactivex.Completable

interface ChangePasswordUseCase {
    fun changePassword(oldPassword: String, newPassword: String): Completable
}

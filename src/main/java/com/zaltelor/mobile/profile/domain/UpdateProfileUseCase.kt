/*
 * Contract for updating a profile from an AccountModel, which emits the resulting AccountModel
 * once.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.AccountModel
import io.reactivex.Single

interface UpdateProfileUseCase {
    fun updateProfile(account: AccountModel): Single<AccountModel>
}

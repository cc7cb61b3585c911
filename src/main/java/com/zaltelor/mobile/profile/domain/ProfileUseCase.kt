/*
 * Contract for loading the account, as a Single with a cache choice or as a nullable cached value.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.AccountModel
import io.reactivex.Single

interface ProfileUseCase {
    fun getProfile(useCache: Boolean): Single<AccountModel>
    fun getCachedProfile(): AccountModel?
}

/*
 * Fetches the profile and reduces it to the soft-search preference, emitted as one boolean.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.verification.AccountModel
import io.reactivex.Single
import io.reactivex.functions.Function

class SoftSearchEnabledUseCaseImpl(
    private val getProfileUseCase: ProfileUseCase
) : SoftSearchEnabledUseCase {

    override fun execute(): Single<Boolean> {
        // The cache is skipped on every call, so each execution requests the profile afresh.
        return getProfileUseCase.getProfile(useCache = false).map(ProfileSoftSearchMapper)
    }

    private object ProfileSoftSearchMapper : Function<AccountModel, Boolean> {
        override fun apply(profile: AccountModel): Boolean {
            // When userPreferences is null or the chain yields null, the result is true, so soft
            // search counts as enabled unless the profile says false.
            return profile.userPreferences?.allowSoftSearch ?: true
        }
    }
}

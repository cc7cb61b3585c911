/*
 * Returns the cached profile's tncAgreedVersion as the score, or null when no profile is cached.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.profile.domain.ProfileUseCase

class ProfileScoreSourceImpl(private val getProfileUseCase: ProfileUseCase) : ProfileScoreSource {
    override fun getProfileScore(): Int? = getProfileUseCase.getCachedProfile()?.tncAgreedVersion
}

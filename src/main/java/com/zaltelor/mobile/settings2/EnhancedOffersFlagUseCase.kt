/*
 * Reads the enhanced offers flag from a profile requested with useCache set to false. It yields
 * false when user settings are missing or the flag is null.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.profile.domain.ProfileUseCase
import io.reactivex.Single

class EnhancedOffersFlagUseCase(private val getProfileUseCase: ProfileUseCase) :
    ShowEnhancedOffersUseCase {

    override fun execute(): Single<Boolean> {
        return getProfileUseCase.getProfile(useCache = false).map { profile ->
            profile.userSettings?.allowEnhancedOffers ?: false
        }
    }
}

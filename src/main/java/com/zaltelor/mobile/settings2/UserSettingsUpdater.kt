/*
 * Implements MarketingConsentUpdater by sending a profile patch that sets only the user settings
 * marketing consent field, and exposes the outcome as a Completable.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.profile.data.ProfileDataSource
import com.zaltelor.mobile.profile.repository.model.AccountPatchModelDto
import com.zaltelor.mobile.profile.repository.model.UserSettingsPatchModelDto
import io.reactivex.Completable

class UserSettingsUpdater(
    private val mobileProfileRepository: ProfileDataSource
) : MarketingConsentUpdater {

    override fun updateMarketingConsent(marketingConsent: Boolean): Completable {
        // ignoreElement drops the patched profile value, so only success or error reaches the
        // caller.
        return mobileProfileRepository.patchProfile(buildUserSettingsPatch(marketingConsent)).ignoreElement()
    }

    /**
     * Other AccountPatchModelDto fields are left at their defaults.
     */
    private fun buildUserSettingsPatch(marketingConsent: Boolean): AccountPatchModelDto {
        return AccountPatchModelDto(userSettings = UserSettingsPatchModelDto(marketingConsent))
    }
}

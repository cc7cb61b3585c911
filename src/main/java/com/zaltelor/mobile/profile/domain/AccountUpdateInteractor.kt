/*
 * Turns each account update into a partial patch for the profile data source. Every public method
 * builds an AccountPatchModelDto with a single field group set and passes it to sendPatch.
 * sendPatch calls patchProfile and drops the returned value, so callers get only a Completable for
 * success or failure. The no-file-FTW update nests its values two levels deep, inside user
 * preferences.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.data.ProfileDataSource
import com.zaltelor.mobile.profile.domain.verification.NoFileFtw
import com.zaltelor.mobile.profile.repository.model.AccountPatchModelDto
import com.zaltelor.mobile.profile.repository.model.NoFileFtwPatchModelDto
import com.zaltelor.mobile.profile.repository.model.UserPreferencesPatchModelDto
import io.reactivex.Completable

class AccountUpdateInteractor(
    private val mobileProfileRepository: ProfileDataSource
) : AccountUpdateUseCase {

    override fun updateEmail(email: String) = sendPatch(buildEmailPatch(email))

    override fun updateAccountInt(accountInt: Int) = sendPatch(buildAccountIntPatch(accountInt))

    override fun updateNoFileFtwPreferences(noFileFtw: NoFileFtw) = sendPatch(buildNoFileFtwPatch(noFileFtw))

    override fun updateAccountIdentifier(identifier: Int) = sendPatch(buildIdentifierPatch(identifier))

    private fun buildEmailPatch(email: String) = AccountPatchModelDto(email = email)

    /**
     * The account int is sent as the marketingPreferencesVersion field.
     */
    private fun buildAccountIntPatch(accountInt: Int) = AccountPatchModelDto(marketingPreferencesVersion = accountInt)

    private fun buildNoFileFtwPatch(noFileFtw: NoFileFtw): AccountPatchModelDto {
        // completed becomes the list of its entries' names, and a null completed stays null in the
        // patch.
        val patchModel = NoFileFtwPatchModelDto(noFileFtw.active, noFileFtw.newUser, noFileFtw.completed?.map { it.name })
        val userPreferencesPatchModel = UserPreferencesPatchModelDto(noFileFtw = patchModel)
        return AccountPatchModelDto(userPreferences = userPreferencesPatchModel)
    }

    /**
     * The identifier is sent as the tncAgreedVersion field.
     */
    private fun buildIdentifierPatch(identifier: Int) = AccountPatchModelDto(tncAgreedVersion = identifier)

    private fun sendPatch(patch: AccountPatchModelDto): Completable {
        // ignoreElement discards the patched result, so success carries no data.
        return mobileProfileRepository.patchProfile(patch).ignoreElement()
    }
}

/*
 * Turns a products preference flag into a profile patch whose only set field is the nested user
 * preferences products entry, sends it through the profile data source, and reports completion
 * only.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.profile.data.ProfileDataSource
import com.zaltelor.mobile.profile.repository.model.AccountPatchModelDto
import com.zaltelor.mobile.profile.repository.model.ProductsPatchModelDto
import com.zaltelor.mobile.profile.repository.model.UserPreferencesPatchModelDto
import io.reactivex.Completable

class ProductsPreferenceSetterImpl(
    private val mobileProfileRepository: ProfileDataSource
) : ProductsPreferenceSetter {

    override fun updateProductsPreference(enabled: Boolean): Completable {
        // ignoreElement discards whatever value the patch call emits and keeps only its completion
        // or error signal.
        return mobileProfileRepository.patchProfile(buildProductsPatch(enabled)).ignoreElement()
    }

    /**
     * Only userPreferences is passed, so other AccountPatchModelDto fields keep their defaults;
     * for enabled = true the patch carries
     * UserPreferencesPatchModelDto(ProductsPatchModelDto(true)).
     */
    private fun buildProductsPatch(enabled: Boolean): AccountPatchModelDto {
        return AccountPatchModelDto(
            userPreferences = UserPreferencesPatchModelDto(ProductsPatchModelDto(enabled))
        )
    }
}

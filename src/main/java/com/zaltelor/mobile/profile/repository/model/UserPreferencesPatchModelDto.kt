/*
 * Patch counterpart of UserPreferences that nests the patch DTOs, and both sections start null, so
 * either one can be left unset.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class UserPreferencesPatchModelDto(
    @SerializedName("products")
    var products: ProductsPatchModelDto? = null,

    @SerializedName("noFileFtw")
    var noFileFtw: NoFileFtwPatchModelDto? = null
)

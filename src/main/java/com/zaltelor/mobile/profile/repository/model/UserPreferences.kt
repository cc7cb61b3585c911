/*
 * Top-level preferences read from JSON, nesting nullable products and noFileFtw sections that are
 * mirrored by UserPreferencesPatchModelDto.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class UserPreferences(
    @SerializedName("products") var products: Products? = null,
    @SerializedName("noFileFtw") var noFileFtw: NoFileFtwDto? = null,
)

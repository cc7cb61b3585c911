/*
 * Holds the account fields a partial update may send, named with the same JSON keys that
 * AccountModelDto uses.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; marketingPreferencesVersion is a val, so it can only be set
 * through the constructor or copy().
 */
data class AccountPatchModelDto(

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("tncAgreedVersion")
    var tncAgreedVersion: Int? = null,

    @SerializedName("mktgPreferencesVersion")
    val marketingPreferencesVersion: Int? = null,

    @SerializedName("userPreferences")
    var userPreferences: UserPreferencesPatchModelDto? = null,

    @SerializedName("userSettings")
    var userSettings: UserSettingsPatchModelDto? = null
)

package com.zaltelor.mobile.profile.repository.model

import com.google.gson.u.c

/**
 * Every field defaults to null, so callers set only what changes; versions stay nullable, unlike
 * AccountModelDto's zero defaults.
 */
data class AccountPatchModelDto(

    @c("email")
    var email: String? = null,

    @c("tncAgreedVersion")
    var tncAgreedVersion: Int? = null,

    @c("mktgPreferencesVersion")
    val marketingPreferencesVersion: Int? = null,

    @c("userPreferences")
    var userPreferences: UserPreferencesPatchModelDto? = null,

    @c("userSettings")
    var userSettings: UserSettingsPatchModelDto? = null
)

package com.zaltelor.mobile.profile.domain.verification

/**
 * Represents  user preferences
 */
data class UserPreferences(
    val allowSoftSearch: Boolean? = null,
    val noFileFtw: NoFileFtw? = null,
)

/*
 * Holds an optional consent flag, null by default, which Gson maps to the JSON key
 * enhancedOffersConsent.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class UserSettingsPatchModelDto(
    @SerializedName(value = "enhancedOffersConsent")
    val allowEnhancedOffers: Boolean? = null,
)

/*
 * Maps the JSON key enhancedOffersConsent onto the nullable property allowEnhancedOffers.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class UserSettingsDto(@SerializedName("enhancedOffersConsent") val allowEnhancedOffers: Boolean?)

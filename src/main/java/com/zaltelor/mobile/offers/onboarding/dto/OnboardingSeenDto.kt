/*
 * Wraps one version string that Gson reads and writes under the offersVersionCompleted key.
 */
package com.zaltelor.mobile.offers.onboarding.dto

import com.google.gson.annotations.SerializedName

data class OnboardingSeenDto(
  @SerializedName("offersVersionCompleted")
  val version: String,
)

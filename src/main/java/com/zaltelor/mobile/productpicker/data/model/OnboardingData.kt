/*
 * Holds onboarding content: version, dismiss title, screen duration and ordered screens.
 */
package com.zaltelor.mobile.productpicker.data.model

public data class OnboardingData(
  val version: Int,
  val dismissCtaTitle: String,
  val screenDuration: Float,
  val screens: List<OnboardingScreensData>,
)

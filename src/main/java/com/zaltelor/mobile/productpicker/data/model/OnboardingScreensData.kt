/*
 * Holds one onboarding screen's text, background and icon links, and theme string.
 */
package com.zaltelor.mobile.productpicker.data.model

public data class OnboardingScreensData(
  val title: String,
  val description: String,
  val backgroundUrl: String,
  val iconUrl: String,
  val theme: String,
)

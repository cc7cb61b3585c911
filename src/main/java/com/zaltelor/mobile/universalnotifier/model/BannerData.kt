/*
 * Domain form of a banner, matching BannerDto except that destinationType is an enum.
 */
package com.zaltelor.mobile.universalnotifier.model

data class BannerData(
  val id: String,
  val variantId: String,
  val title: String,
  val message: String?,
  val ctaText: String,
  val ctaTextAnalytics: String,
  val destination: String,
  val destinationType: DestinationType,
  val webViewTitle: String?,
)

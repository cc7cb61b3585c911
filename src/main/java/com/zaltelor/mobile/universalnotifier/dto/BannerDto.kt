/*
 * Gson-bound wire shape of one banner. Each property reads the JSON key named in its
 * SerializedName, and UniversalNotifierMapper copies it into BannerData.
 */
package com.zaltelor.mobile.universalnotifier.dto

import com.google.gson.annotations.SerializedName

data class BannerDto(
  @SerializedName("id") val id: String,
  @SerializedName("variant_id") val variantId: String,
  @SerializedName("title") val title: String,
  @SerializedName("message") val message: String?,
  @SerializedName("cta_text") val ctaText: String,
  @SerializedName("cta_text_analytics") val ctaTextAnalytics: String,
  @SerializedName("destination") val destination: String,
  @SerializedName("destination_type") val destinationType: String?,
  @SerializedName("webview_title") val webViewTitle: String?,
)

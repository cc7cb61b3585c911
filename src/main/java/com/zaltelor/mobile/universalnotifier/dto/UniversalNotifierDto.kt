/*
 * Top-level API response; banner is null when the JSON has none.
 */
package com.zaltelor.mobile.universalnotifier.dto

import com.google.gson.annotations.SerializedName

data class UniversalNotifierDto(
  @SerializedName("banner") val banner: BannerDto?,
)

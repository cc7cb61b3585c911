/*
 * Mapped fetch result; banner is null when the response had none.
 */
package com.zaltelor.mobile.universalnotifier.model

data class UniversalNotifierData(
  val banner: BannerData?,
)

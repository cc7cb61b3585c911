package com.zaltelor.mobile.design.offers.viewdata

/**
 * Cross-sell card content. Every text except the description may be null.
 */
data class CrossSellViewData(
  val ctaTitle: String?,
  val iconUrl: String?,
  val title: String?,
  val description: String,
  val isDismissible: Boolean,
  val ctaType: CtaType
)

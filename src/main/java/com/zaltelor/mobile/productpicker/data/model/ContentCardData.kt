/*
 * Holds one content card's text, image link and call-to-action data.
 */
package com.zaltelor.mobile.productpicker.data.model

public data class ContentCardData(
  val id: String,
  val imageUrl: String,
  val title: String,
  val subTitle: String,
  val description: String,
  val cta: ProductPickerCtaData
)

/*
 * Holds header data whose title and call to action may be absent.
 */
package com.zaltelor.mobile.productpicker.data.model

public data class HeaderData(
  val id: String,
  val title: String?,
  val description: String,
  val isDismissible: Boolean,
  val cta: ProductPickerCtaData?,
)

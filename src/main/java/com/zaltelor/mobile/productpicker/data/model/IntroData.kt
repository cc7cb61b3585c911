/*
 * Holds an introductory title and description, with an optional call to action.
 */
package com.zaltelor.mobile.productpicker.data.model

public data class IntroData(
  val title: String,
  val description: String,
  val introCta: ProductPickerCtaData?,
)

/*
 * displayChangeAddressCta defaults to false, while the other fields default to null.
 */
package com.zaltelor.mobile.creditreport.model

data class PersonalAddressData(
  val title: String? = null,
  val value: String? = null,
  val changeCtaTitle: String? = null,
  val displayChangeAddressCta: Boolean = false,
)

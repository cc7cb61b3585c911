/*
 * Pairs an optional heading with an optional list of title-value rows.
 */
package com.zaltelor.mobile.creditreport.model

data class ElectoralRollAdditionalDetailsData(
  val title: String? = null,
  val items: List<TitleValueData>? = null,
)

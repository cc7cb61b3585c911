/*
 * Pairs an optional heading with a single optional title-value entry for the address.
 */
package com.zaltelor.mobile.creditreport.model

data class ElectoralRollAddressInformationData(
  val title: String? = null,
  val address: TitleValueData? = null,
)

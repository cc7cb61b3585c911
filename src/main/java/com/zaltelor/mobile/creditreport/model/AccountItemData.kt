/*
 * Holds one account entry whose fields are all nullable and default to null, so a partially filled
 * entry can still be constructed.
 */
package com.zaltelor.mobile.creditreport.model

data class AccountItemData(
  val id: String? = null,
  val type: String? = null,
  val typeId: String? = null,
  val name: String? = null,
  val image: ImageData? = null,
  val primaryHexColor: String? = null,
  val status: String? = null,
  val overview: List<TitleValueData>? = null,
  val detail: AccountDetailData? = null,
  val cta: CtaData? = null,
)

/*
 * A nullable title-value pair, reused by several models here for label and value rows.
 */
package com.zaltelor.mobile.creditreport.model

data class TitleValueData(
  val title: String? = null,
  val value: String? = null,
)

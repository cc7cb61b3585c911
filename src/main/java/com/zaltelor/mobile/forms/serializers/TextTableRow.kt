/*
 * A data class row, so equality and hashing compare all six properties.
 */
package com.zaltelor.mobile.forms.serializers

data class TextTableRow(
  override val id: String,
  override val type: TableRowType,
  val title: String,
  val description: String?,
  val editUrl: String?,
  val isDeletable: Boolean
) : TableRow()

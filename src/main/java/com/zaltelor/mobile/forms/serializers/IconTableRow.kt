/*
 * A data class TableRow, so equality and copy cover all eight fields; of its own fields, only
 * title and imageUrl are non-null.
 */
package com.zaltelor.mobile.forms.serializers

data class IconTableRow(
    override val id: String,
    override val type: TableRowType,
    val title: String,
    val description: String?,
    val editUrl: String?,
    val imageUrl: String,
    val subTitle: String?,
    val state: RowState?,
) : TableRow()

/*
 * Has the same fields as IconTableRow but is a separate data class, so a row of one never equals a
 * row of the other.
 */
package com.zaltelor.mobile.forms.serializers

data class ImageTableRow(
    override val id: String,
    override val type: TableRowType,
    val title: String,
    val description: String?,
    val editUrl: String?,
    val imageUrl: String,
    val subTitle: String?,
    val state: RowState?,
) : TableRow()

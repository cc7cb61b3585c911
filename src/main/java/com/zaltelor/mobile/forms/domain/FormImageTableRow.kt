/*
 * Table row with the same fields as the icon row; only the type differs.
 */
package com.zaltelor.mobile.forms.domain

data class FormImageTableRow(
    override val id: String = "",
    val title: String = "",
    val description: String? = null,
    val editUrl: String? = null,
    val imageUrl: String = "",
    val subTitle: String? = null,
    val state: FormTableRowState? = null
) : FormTableRow()

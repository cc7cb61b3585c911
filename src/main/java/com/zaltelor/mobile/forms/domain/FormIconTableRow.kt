/*
 * Table row with a title, image URL, and optional description, subtitle, edit link and row state.
 */
package com.zaltelor.mobile.forms.domain

data class FormIconTableRow(
    override val id: String = "",
    val title: String = "",
    val description: String? = null,
    val editUrl: String? = null,
    val imageUrl: String = "",
    val subTitle: String? = null,
    val state: FormTableRowState? = null
) : FormTableRow()

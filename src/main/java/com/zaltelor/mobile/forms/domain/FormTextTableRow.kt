/*
 * Table row that shows a title, with an optional description, edit link and deletion flag.
 */
package com.zaltelor.mobile.forms.domain

data class FormTextTableRow(
    override val id: String = "",
    val title: String = "",
    val description: String? = null,
    val editUrl: String? = null,
    val isDeletable: Boolean = false,
) : FormTableRow()

/*
 * A text row in a form table, with no description or edit URL and not deletable unless these are
 * given.
 */
package com.zaltelor.mobile.forms.ui

data class UiTextTableRow(
    val id: String = "",
    val title: String = "",
    val description: String? = null,
    val editUrl: String? = null,
    val isDeletable: Boolean = false
) : UiTableRow()

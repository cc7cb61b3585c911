package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.FormTableRowState

/**
 * UI representation of a table row with icon and content information.
 * Extends the base UiTableRow class.
 */
data class UiIconTableRow(
    val id: String = "",
    val title: String = "",
    val description: String? = null,
    val editUrl: String? = null,
    val imageUrl: String = "",
    val subTitle: String? = null,
    val state: FormTableRowState? = null
) : UiTableRow()

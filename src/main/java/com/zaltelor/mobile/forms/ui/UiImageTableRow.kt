package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.FormTableRowState

/**
 * Table row definition with a text and an associated image
 *
 * @param id unique id
 * @param title text to display
 * @param description text to display
 * @param editUrl url to edit the selected row
 * @param imageUrl image to display
 * @param subTitle optional sub title
 * @param state of this row
 */
data class UiImageTableRow(
    val id: String = "",
    val title: String = "",
    val description: String? = null,
    val editUrl: String? = null,
    val imageUrl: String = "",
    val subTitle: String? = null,
    val state: FormTableRowState? = null
) : UiTableRow()

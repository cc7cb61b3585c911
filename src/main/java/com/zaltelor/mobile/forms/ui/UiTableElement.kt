/*
 * A form table element with an optional title, its rows and an edit URL, whether it is collapsible
 * or collapsed, and separate visibility and validation results.
 */
package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

data class UiTableElement(
    override val id: String,
    val visibility: ValidationResult,
    override val state: ValidationResult,
    val title: String?,
    val rows: List<UiTableRow>,
    val isCollapsible: Boolean,
    val isCollapsed: Boolean,
    val editUrl: String?
) : UiElement()

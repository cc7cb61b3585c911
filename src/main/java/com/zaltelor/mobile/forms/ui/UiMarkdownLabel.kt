package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * Markdown label field of a form
 *
 * @param text to display formatted
 */
data class UiMarkdownLabel(
    override val id: String,
    val visibility: ValidationResult,
    override val state: ValidationResult,
    val text: String?
) : UiElement()

/*
 * Holds a free-text question whose answer is a String input.
 */
package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * There are no defaults, so every field, including visibility and state, must be passed.
 */
data class UiQuestionText(
    override val id: String,
    val visibility: ValidationResult,
    override val state: ValidationResult,
    override val title: String,
    override val description: String?,
    override val placeholder: String?,
    override val input: String?,
) : UiQuestion()

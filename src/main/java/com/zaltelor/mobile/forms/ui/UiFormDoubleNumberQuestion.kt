package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * UI representation of a form question that requires a double-precision
 * floating point numeric input.
 */
data class UiFormDoubleNumberQuestion(
    override val id: String = "",
    val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val input: Double? = null,
    override val currency: String? = "",
    override val rightLabel: String? = ""
) : UiNumberQuestion()

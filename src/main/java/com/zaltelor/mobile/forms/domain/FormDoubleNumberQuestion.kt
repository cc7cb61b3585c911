/*
 * Holds a numeric question whose input is narrowed to Double. Text fields, the validation rule,
 * currency and rightLabel come from FormNumberQuestion, and defaultValue is kept apart from input.
 */
package com.zaltelor.mobile.forms.domain

/**
 * The optional text fields default to empty strings, not null, so a default-built question shows
 * blanks. Both input and defaultValue start as null.
 */
data class FormDoubleNumberQuestion(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: Double? = null,

    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val error: String? = "",
    override val validationRule: Rule? = null,
    override val currency: String? = "",
    override val rightLabel: String? = "",
    val defaultValue: Double? = null
) : FormNumberQuestion() {
    /**
     * Goes through the data-class copy and keeps all question fields and defaultValue. A
     * non-Double input, for example a Long such as 5L, fails the cast with ClassCastException.
     */
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormDoubleNumberQuestion = copy(
        id = id,
        visibilityRule = visibilityRule,
        visibility = visibility,
        state = state,
        input = input as Double?,
        title = title,
        description = description,
        placeholder = placeholder,
        error = error,
        validationRule = validationRule,
        currency = currency,
        rightLabel = rightLabel,
        defaultValue = defaultValue
    )
}

/*
 * Models a date-picker question whose answer is one string, with its date format, optional default
 * and min and max bounds all kept as strings; common question code updates it through the
 * inherited five-argument copy.
 */
package com.zaltelor.mobile.forms.domain

/**
 * The overriding copy passes all fourteen properties by position to the generated copy, so any
 * reordering of this constructor must be matched there; input is cast to String?, so null passes
 * through and any other non-string value throws.
 */
data class FormQuestionDatePicker(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: String? = null,
    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val error: String? = "",
    override val validationRule: Rule? = null,
    val dateFormat: String,
    val defaultValue: String? = null,
    val min: String?,
    val max: String?
) : FormElementQuestion() {

    // Copies the common question state, keeping this question's own content.
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormQuestionDatePicker =
        copy(
            id,
            visibilityRule,
            visibility,
            state,
            input as String?,
            title,
            description,
            placeholder,
            error,
            validationRule,
            dateFormat,
            defaultValue,
            min,
            max
        )
}

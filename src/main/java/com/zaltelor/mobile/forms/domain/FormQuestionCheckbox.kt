/*
 * Models a checkbox question whose answer is a list of strings picked from values; common question
 * code updates it through the inherited five-argument copy, which changes only id, visibility
 * rule, visibility, state and input.
 */
package com.zaltelor.mobile.forms.domain

/**
 * The overriding copy passes all eleven properties by position to the generated copy, so their
 * order must match this constructor; a null input stays null, and an input that is not a List
 * fails the cast.
 */
data class FormQuestionCheckbox(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: List<String>? = null,
    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val error: String? = "",
    override val validationRule: Rule? = null,
    val values: List<NameValuePair>
) : FormElementQuestion() {

    // Copies the common question state, keeping this question's own content.
    @Suppress("UNCHECKED_CAST")
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormQuestionCheckbox =
        copy(
            id,
            visibilityRule,
            visibility,
            state,
            input as List<String>?,
            title,
            description,
            placeholder,
            error,
            validationRule,
            values
        )
}

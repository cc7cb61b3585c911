/*
 * Models a free-text form question whose answer is a String. Unlike its siblings, input has no
 * default, so every construction must pass it, even as null.
 */
package com.zaltelor.mobile.forms.domain

data class FormQuestionText(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: String?,
    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val error: String? = "",
    override val validationRule: Rule? = null,
): FormElementQuestion() {

    /**
     * Routes the positional arguments to the generated copy. A non-null input that is not a String
     * throws ClassCastException.
     */
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormQuestionText = copy(
        id, visibilityRule, visibility, state, input as String?, title, description, placeholder, error,
        validationRule
    )
}

/*
 * Holds the markdown text for a display-only element and gives it the shared copy that keeps the
 * text unchanged.
 */
package com.zaltelor.mobile.forms.domain

/**
 * A text element to show a piece of information to the user
 */
data class FormMarkdownLabel(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: Any? = null,
    val text: String
): FormElement() {

    /**
     * The text is not a parameter, so each copy keeps the current text.
     */
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormMarkdownLabel {
        // Passing text selects the generated data-class copy, because this override has no text
        // parameter.
        return this.copy(
            id = id,
            visibilityRule = visibilityRule,
            visibility = visibility,
            state = state,
            text = this.text,
            input = input
        )
    }
}

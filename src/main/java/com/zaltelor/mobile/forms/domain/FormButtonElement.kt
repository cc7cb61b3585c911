/*
 * Holds a form button: its message, URL, type and flags next to the common FormElement fields. The
 * generic copy override rebuilds it with new common fields and keeps every button-specific value.
 */
package com.zaltelor.mobile.forms.domain

/**
 * With every default used, this is an empty, visible (Valid), Unknown-state button with no type.
 * shouldIgnoreValidation starts false, but isDisabled starts null.
 */
data class FormButtonElement(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: Any? = null,

    val message: String = "",
    val url: String = "",
    val buttonType: FormButtonType? = null,
    val isDisabled: Boolean? = null,
    val shouldIgnoreValidation: Boolean? = false,
    val urlType: FormUrlType? = null
) : FormElement() {
    /**
     * Unlike the number and document variants, input is passed through without a cast, so a value
     * of any type is accepted.
     */
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormButtonElement = copy(
        id = id,
        visibilityRule = visibilityRule,
        visibility = visibility,
        state = state,
        input = input,
        message = message,
        url = url,
        buttonType = buttonType,
        isDisabled = isDisabled,
        shouldIgnoreValidation = shouldIgnoreValidation,
        urlType = urlType
    )
}

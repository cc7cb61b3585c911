package com.zaltelor.mobile.forms.domain

/**
 * Represents a "radioselection" question.
 *
 * It extends the base class `FormElementQuestion`, which contains all common properties for a
 * form question.
 *
 * @property values List of name-value pairs representing the values that can
 * be selected as a radio selection by the user.
 */

data class FormQuestionRadioSelection(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val input: String? = null,
    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val error: String? = "",
    override val validationRule: Rule? = null,
    override val state: ValidationResult = ValidationResult.Unknown,
    val values: List<NameValuePair> = emptyList()
) : FormElementQuestion() {

    /**
     * Passes arguments by position, so their order must match the constructor: input comes fourth
     * and state comes after validationRule. Reordering the constructor would silently swap fields
     * of the same type. A null input is accepted, but a non-String input throws
     * ClassCastException.
     */
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormQuestionRadioSelection = copy(
        id,
        visibilityRule,
        visibility,
        input as String?,
        title,
        description,
        placeholder,
        error,
        validationRule,
        state,
        values
    )
}

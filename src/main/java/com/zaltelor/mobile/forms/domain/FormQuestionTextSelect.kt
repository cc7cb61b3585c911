/*
 * Models a form question with a String answer and a list of NameValuePair options in values. The
 * generic copy keeps those options while shared code updates id, visibility, state and input.
 */
package com.zaltelor.mobile.forms.domain

data class FormQuestionTextSelect(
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
    val values: List<NameValuePair> = emptyList(),
): FormElementQuestion() {

    /**
     * Casts input to String?, so the answer must be a String rather than a NameValuePair from
     * values. The options and text fields carry over unchanged.
     */
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormQuestionTextSelect = copy(
        id, visibilityRule, visibility, state, input as String?, title, description, placeholder, error,
        validationRule, values
    )
}

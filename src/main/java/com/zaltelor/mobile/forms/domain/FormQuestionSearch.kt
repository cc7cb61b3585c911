/*
 * Models a form question answered with a NameValuePair, plus an optional searchUrl. The generic
 * copy lets shared code update id, visibility, state and input without knowing the concrete type.
 */
package com.zaltelor.mobile.forms.domain

data class FormQuestionSearch(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: NameValuePair? = null,
    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val error: String? = "",
    override val validationRule: Rule? = null,
    val searchUrl: String? = null
): FormElementQuestion() {

    /**
     * Casts input to NameValuePair?, so a non-null value of another type throws
     * ClassCastException. All other fields, searchUrl included, carry over unchanged.
     */
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormQuestionSearch = copy(
        id, visibilityRule, visibility, state, input as NameValuePair?, title, description, placeholder, error,
        validationRule, searchUrl
    )
}

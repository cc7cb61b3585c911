/*
 * A number question whose answer is held as a Long, with an optional defaultValue. It is one
 * concrete subtype of the sealed FormNumberQuestion, and it overrides the generic copy so code
 * holding it as a base type can replace its shared fields.
 */
package com.zaltelor.mobile.forms.domain

data class FormLongNumberQuestion(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: Long? = null,

    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val error: String? = "",
    override val validationRule: Rule? = null,
    override val currency: String? = "",
    override val rightLabel: String? = "",
    val defaultValue: Long? = null): FormNumberQuestion() {

    /**
     * Only id, visibility rule, visibility, state and input change; title, labels, rules, currency
     * and defaultValue are carried over from this instance.
     */
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormLongNumberQuestion {
        // Input must be a Long or null, or the cast throws ClassCastException; the Long? argument
        // makes this call resolve to the generated data-class copy, not back to this override.
        return this.copy(
            id = id,
            visibilityRule = visibilityRule,
            visibility = visibility,
            state = state,
            input = input as Long?
        )
    }
}

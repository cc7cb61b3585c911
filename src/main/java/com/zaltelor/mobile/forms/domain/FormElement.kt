/*
 * Base type for form elements; the abstract copy lets callers change the shared fields without
 * knowing the concrete subclass.
 */
package com.zaltelor.mobile.forms.domain

sealed class FormElement {
    abstract val id: String
    abstract val visibilityRule: Rule?
    abstract val visibility: ValidationResult
    abstract val state: ValidationResult
    /**
     * Untyped, so nothing here limits what the input holds.
     */
    abstract val input: Any?

    abstract fun copy(
        id: String = this.id,
        visibilityRule: Rule? = this.visibilityRule,
        visibility: ValidationResult = this.visibility,
        state: ValidationResult = this.state,
        input: Any? = this.input
    ): FormElement
}

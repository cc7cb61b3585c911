/*
 * Holds a form element that carries three URLs (document, download button and submit button) next
 * to the common FormElement fields. Its generic copy override replaces only the common fields and
 * keeps the URLs.
 */
package com.zaltelor.mobile.forms.domain

data class FormAcceptDocument(
    override val id: String,
    override val visibilityRule: Rule?,
    override val visibility: ValidationResult,
    override val state: ValidationResult,
    override val input: Any?,
    val documentUrl: String,
    val downloadButtonUrl: String,
    val submitButtonUrl: String,
) : FormElement() {
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormAcceptDocument {
        // The named URL arguments make this call resolve to the generated data-class copy, not
        // back to this override. The input must be a Long or null, or the cast throws
        // ClassCastException.
        return copy(
            id = id,
            visibilityRule = visibilityRule,
            visibility = visibility,
            state = state,
            input = input as Long?,
            documentUrl = this.documentUrl,
            downloadButtonUrl = this.downloadButtonUrl,
            submitButtonUrl = this.submitButtonUrl
        )
    }

}

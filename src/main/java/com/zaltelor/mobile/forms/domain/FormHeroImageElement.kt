/*
 * Form element that shows an image from a URL; its visibility starts Valid and its state Unknown.
 */
package com.zaltelor.mobile.forms.domain

data class FormHeroImageElement(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: Any? = null,
    val url: String
) : FormElement() {
    /**
     * Bridges the base copy to the generated data-class copy; passing url selects that overload
     * and keeps the URL unchanged.
     */
    override fun copy(id: String, visibilityRule: Rule?, visibility: ValidationResult, state: ValidationResult, input: Any?) =
        copy(
            id = id,
            visibilityRule = visibilityRule,
            visibility = visibility,
            state = state,
            input = input,
            url = url
        )
}

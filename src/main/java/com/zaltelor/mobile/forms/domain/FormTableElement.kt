/*
 * Represents a table form element whose override of the base copy updates the shared fields while
 * keeping the title, rows and collapse data.
 */
package com.zaltelor.mobile.forms.domain

data class FormTableElement(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: Any? = null,
    val title: String? = null,
    val rows: List<FormTableRow> = listOf(),
    val isCollapsible: Boolean = false,
    val isCollapsed: Boolean = false,
    val editUrl: String? = null
) : FormElement() {

    /**
     * Copies the common form element fields, keeping the table-specific ones.
     */
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormTableElement {
        // Naming rows makes this call resolve to the generated data-class copy rather than this
        // override, which would recurse; the unnamed table fields keep their current values.
        return copy(
            id = id,
            visibilityRule = visibilityRule,
            visibility = visibility,
            state = state,
            input = input,
            rows = rows
        )
    }
}

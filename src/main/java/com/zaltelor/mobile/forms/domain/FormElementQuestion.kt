/*
 * Adds question fields to form elements: validation rule, title, description, placeholder and
 * error.
 */
package com.zaltelor.mobile.forms.domain

sealed class FormElementQuestion : FormElement() {
    abstract val validationRule: Rule?
    abstract val title: String
    abstract val description: String?
    abstract val placeholder: String?
    abstract val error: String?
}

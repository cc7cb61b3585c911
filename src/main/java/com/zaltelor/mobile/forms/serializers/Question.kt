/*
 * A sealed Element base for questions, with a title, optional description, placeholder and error,
 * and a required validation Rule.
 */
package com.zaltelor.mobile.forms.serializers

sealed class Question: Element() {
    abstract val title: String
    abstract val description: String?
    abstract val placeholder: String?
    abstract val error: String?
    abstract val validationRule: Rule
}

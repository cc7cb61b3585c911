/*
 * Sealed base of all form elements: an id, an element type and a visibility rule that may be null
 * at this level.
 */
package com.zaltelor.mobile.forms.serializers

sealed class Element {
    abstract val id             : String
    abstract val type: ElementType
    abstract val visibilityRule: Rule?
}

/*
 * Sealed middle layer for fields that carry an id and a value.
 */
package com.zaltelor.mobile.account.api.domain.model

sealed class ValueProperties : FieldProperties() {
    abstract val id: String
    /**
     * Typed Any? so each subclass narrows it: Long? for currency, String? in the others.
     */
    abstract val value: Any?
}

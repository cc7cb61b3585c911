/*
 * Two-value completion status that a table row can have.
 */
package com.zaltelor.mobile.forms.domain

enum class FormTableRowState {
    COMPLETED,
    NOT_COMPLETED
}

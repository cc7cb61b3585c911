/*
 * Sealed base for table rows, so every row kind carries an id.
 */
package com.zaltelor.mobile.forms.domain

sealed class FormTableRow {
    abstract val id: String
}

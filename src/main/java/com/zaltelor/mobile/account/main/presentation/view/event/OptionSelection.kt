/*
 * Carries one option string as a RowType; equality compares that string.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class OptionSelection : RowType() {
    data class Option(val value: String) : OptionSelection()
}

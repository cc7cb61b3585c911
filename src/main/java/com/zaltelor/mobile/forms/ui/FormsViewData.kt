/*
 * Holds all loaded form pages and the index of the current one, which starts at zero.
 */
package com.zaltelor.mobile.forms.ui

data class FormsViewData(
    val forms: List<UiForm> = emptyList(),
    val currentPage: Int = 0
)

/*
 * Groups the selectable items with a set of selected strings, so duplicates collapse.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup.data

data class SelectionViewData(
    val buttons: List<SelectionItemViewData>,
    val selectedItems: Set<String>
)

/*
 * Holds one selectable item's display text and its identifying id.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup.data

data class SelectionItemViewData(val text: String, val id: String)

/*
 * Search list entry that holds only an identifier and a message string.
 */
package com.zaltelor.mobile.report.searches.presentation.view.items

data class SearchEmptyItem(
    override val identifier: Long,
    val message: String
) : SearchItem()

/*
 * Search list entry pairing a title and a description under an identifier.
 */
package com.zaltelor.mobile.report.searches.presentation.view.items

data class SearchHeaderItem(
    override val identifier: Long,
    val title: String,
    val description: String
) : SearchItem()

/*
 * Holds one change entry as an overview list item, carrying its own id separate from the list
 * identifier.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class ChangesViewData(
    override val identifier: Long,
    val id: Long,
    val code: String,
    val title: String,
    val description: String,
    val type: String
) : OverviewItem()

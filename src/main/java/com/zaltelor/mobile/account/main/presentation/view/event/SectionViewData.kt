/*
 * Groups a section title, a loading flag and the ordered RowViewData rows.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

data class SectionViewData(
    val title: String,
    val isLoading: Boolean,
    val items: List<RowViewData>
)

/*
 * Holds what one detail result shows: the toolbar title and the list's cells.
 */
package com.zaltelor.mobile.report.personal.presentation.detail.view.data

import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.CellViewData

data class ReportPersonalDetailViewData(
	val title: String,
	val list: List<CellViewData>,
)

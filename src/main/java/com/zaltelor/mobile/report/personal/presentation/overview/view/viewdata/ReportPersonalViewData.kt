/*
 * Screen state made of a title, a headline and the ordered list of cells.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata

data class ReportPersonalViewData(

    val title: String,
    val headline: String,
    val items: List<CellViewData>

)

package com.zaltelor.mobile.report.overview.presentation.view.model

/**
 * The call to action of a debt overview category's footer: a cell with an icon, a title and a
 * description that opens destination.
 */
data class DebtOverviewFooterCtaViewData(
    val id: Long,
    val iconUrl: String,
    val title: String,
    val description: String,
    val destination: String
)

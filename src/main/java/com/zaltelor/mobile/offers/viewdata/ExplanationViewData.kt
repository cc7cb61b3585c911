package com.zaltelor.mobile.offers.viewdata

/**
 * The selected tab's heading row: its title and description.
 */
data class ExplanationViewData(
    override val identifier: Long,
    val title: String,
    val description: String?
) : ViewData()

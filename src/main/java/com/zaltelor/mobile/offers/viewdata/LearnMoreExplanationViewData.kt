package com.zaltelor.mobile.offers.viewdata

/**
 * The "how we order offers" row; its description opens in the info screen.
 */
data class LearnMoreExplanationViewData(
    override val identifier: Long,
    val title: String,
    val description: String
) : ViewData()

/*
 * Wraps a shared cross-sell view model with its id and deeplink so it can sit among overview list
 * items.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

import com.zaltelor.mobile.design.offers.viewdata.CrossSellViewData

data class CrossSellItemViewData (
    override val identifier: Long,
    val crossSellId: String,
    val deeplink: String,
    val crossSellViewData: CrossSellViewData
) : OverviewItem()

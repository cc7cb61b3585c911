package com.zaltelor.mobile.offers.viewdata

import com.zaltelor.mobile.design.offers.viewdata.CrossSellViewData

/**
 * Cross-sell entry placed by category and index. identifier defaults to id.hashCode() as a Long,
 * but callers may pass another.
 */
data class CrossSellItemViewData(
    val id: String,
    val categoryId: String,
    val index: Int,
    val linkUrl: String?,
    val crossSellViewData: CrossSellViewData,
    override val identifier: Long = id.hashCode().toLong()
) : ViewData()

package com.zaltelor.mobile.offers.viewdata

import kotlin.random.Random

/**
 * Placeholder item used to add a divider between echo items
 */
data class EchoItemDividerViewData(
    override val identifier: Long = Random.nextLong(),
    val isEndOfCategory: Boolean
) : ViewData()

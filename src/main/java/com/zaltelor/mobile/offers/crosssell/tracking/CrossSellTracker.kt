/*
 * Remembers cross-sell ids per vertical id in memory, so callers can check whether a vertical and
 * id pair has been seen.
 */
package com.zaltelor.mobile.offers.crosssell.tracking

class CrossSellTracker {
    private val verticalToCrossSellIds = mutableMapOf<String, MutableList<String>>()

    fun addCrossSell(overseerVerticalId: String, crossSellId: String) {
        verticalToCrossSellIds
            .getOrPut(overseerVerticalId) { mutableListOf() }
            .add(crossSellId)
    }

    /**
     * Returns true when the vertical has no list or its list lacks the id; adding the same pair
     * twice stores it twice.
     */
    fun isNewCrossSell(overseerVerticalId: String, crossSellId: String) =
        verticalToCrossSellIds[overseerVerticalId]?.contains(crossSellId)?.not() ?: true
}

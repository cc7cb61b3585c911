package com.zaltelor.mobile.crosssell.domain

/**
 * Writer for dismissing cross-sell entries.
 */
interface DismissedCrossSellWriter {
    /**
     * Records one cross-sell id as dismissed.
     */
    fun dismissCrossSell(id: String)
}

package com.zaltelor.mobile.crosssell.domain

/**
 * Reader for the ids of dismissed cross-sell entries.
 */
interface DismissedCrossSellReader {
    /**
     * Ids of cross-sell entries the user has dismissed.
     */
    val dismissedCrossSells: Set<String>
}

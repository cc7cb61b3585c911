/*
 * Exposes the dismissed cross-sell ids by reading them from CrossSellManager each time the
 * property is accessed.
 */
package com.zaltelor.mobile.crosssell.domain

import com.zaltelor.mobile.crosssell.storage.CrossSellManager

class DismissedCrossSellReaderImpl(
    private val crossSellManager: CrossSellManager
) : DismissedCrossSellReader {

    override val dismissedCrossSells: Set<String>
        get() = crossSellManager.getDismissedCrossSells()
}

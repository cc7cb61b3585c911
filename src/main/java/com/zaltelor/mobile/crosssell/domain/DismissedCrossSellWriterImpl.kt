/*
 * Records a cross-sell dismissal by passing the id straight to CrossSellManager.
 */
package com.zaltelor.mobile.crosssell.domain

import com.zaltelor.mobile.crosssell.storage.CrossSellManager

class DismissedCrossSellWriterImpl(
    private val crossSellManager: CrossSellManager
) : DismissedCrossSellWriter {

    override fun dismissCrossSell(id: String) {
        crossSellManager.dismissCrossSell(id)
    }
}

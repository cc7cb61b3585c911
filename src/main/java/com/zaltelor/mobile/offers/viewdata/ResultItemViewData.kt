/*
 * Subclasses pass their stable identifier up; GammaResultItemViewData, for example, passes its
 * id's hash.
 */
package com.zaltelor.mobile.offers.viewdata

/**
 * An offer row of the results list, whatever its layout; id and detailsPath open its details.
 */
abstract class ResultItemViewData(override val identifier: Long) : ViewData() {
    abstract val id: String
    abstract val detailsPath: String
    abstract val productId: String
}

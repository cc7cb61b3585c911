/*
 * Forwards the selected vertical id straight to the repository's promoteVertical, with no checks
 * and no thread switching.
 */
package com.zaltelor.mobile.offers.results

import com.zaltelor.mobile.offers.repository.OfferRepository

internal class VerticalSelectorImpl(private val repository: OfferRepository) : VerticalSelector {
    override fun selectVertical(verticalId: String) {
        repository.promoteVertical(verticalId)
    }
}

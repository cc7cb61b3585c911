/*
 * Handles a vertical selection by asking the offer repository to evict that vertical.
 */
package com.zaltelor.mobile.offers.results.repository

import com.zaltelor.mobile.offers.repository.OfferRepository

class OffersVerticalSelector(
    private val offersRepository: OfferRepository,
) : OffersVerticalAction {

    override fun selectVertical(verticalId: String) {
        offersRepository.evictVertical(verticalId)
    }
}

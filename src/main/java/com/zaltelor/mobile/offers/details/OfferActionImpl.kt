/*
 * Dismisses an offer by passing the same id straight to the repository's removeOffer.
 */
package com.zaltelor.mobile.offers.details

import com.zaltelor.mobile.offers.repository.OfferRepository

class OfferActionImpl(private val offersRepository: OfferRepository) : OfferAction {
    override fun dismissOffer(offerId: String) {
        offersRepository.removeOffer(offerId)
    }
}

/*
 * Declares actions on an offer; dismissing by id is the only one.
 */
package com.zaltelor.mobile.offers.details

interface OfferAction {
    fun dismissOffer(offerId: String)
}

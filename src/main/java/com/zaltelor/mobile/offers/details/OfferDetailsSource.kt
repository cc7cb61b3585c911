package com.zaltelor.mobile.offers.details

import com.zaltelor.mobile.content.model.DetailsData
import j.b.p
import j.b.y

/**
 * Supplies a stream of offer ids and a details fetch for a single offer.
 */
interface OfferDetailsSource {

    fun observeOfferIds(): p<String>

    fun fetchDetails(offerId: String, path: String, jobId: String): y<DetailsData>
}

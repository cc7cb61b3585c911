/*
 * Streams offer ids and fetches one offer's details as a Single from id, path and job id.
 */
package com.zaltelor.mobile.offers.details

import com.zaltelor.mobile.content.model.DetailsData
import io.reactivex.Observable
import io.reactivex.Single

interface OfferDetailsSource {

    fun observeOfferIds(): Observable<String>

    fun fetchDetails(offerId: String, path: String, jobId: String): Single<DetailsData>
}

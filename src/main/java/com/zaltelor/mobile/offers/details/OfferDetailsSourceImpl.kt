/*
 * Serves offer ids straight from the repository's update stream and fetches offer details,
 * converting each response to DetailsData with the product converter.
 */
package com.zaltelor.mobile.offers.details

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.content.model.DetailsData
import com.zaltelor.mobile.partner.data.mapper.ProductConverter
import com.zaltelor.mobile.offers.repository.OfferRepository
import io.reactivex.Observable
import io.reactivex.Single

class OfferDetailsSourceImpl(
    private val repository: OfferRepository,
    private val mapper: ProductConverter,
    private val schedulerProvider: SchedulerProvider
) : OfferDetailsSource {

    override fun observeOfferIds(): Observable<String> {
        return repository.updatesSubject()
    }

    /**
     * observeOn moves only the downstream mapping onto the computation scheduler; if the converter
     * returns null, !! throws inside map and the Single emits that as an error.
     */
    override fun fetchDetails(offerId: String, path: String, jobId: String): Single<DetailsData> {
        // Runs the request on the provider's scheduler, then maps the response DTO to domain data
        return repository.getOfferDetail(offerId, path, jobId)
            .observeOn(schedulerProvider.computation())
            .map { response -> mapper.map(response)!! }
    }
}

/*
 * Implements ResultsRepository on top of OfferRepository. It forwards the caller's query
 * arguments, fixes the verb argument to POST and turns on filters and badges. Subscription is then
 * moved onto the computation scheduler, and the raw result is converted into ResultsData with
 * ResultsDataMapper.
 */
package com.zaltelor.mobile.offers.results.repository2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import io.reactivex.Single

class ResultsRepositoryImpl(
    private val repository: OfferRepository,
    private val mapper: ResultsDataMapper,
    private val schedulerProvider: SchedulerProvider
) : ResultsRepository {

    override fun getResults(
        verticalId: String,
        path: String,
        sorting: String?,
        jobId: String,
        appliedFilters: Map<String, Any>,
        journeyId: String?
    ): Single<ResultsData> {
        // subscribeOn affects the whole upstream regardless of where it sits in the chain, so the
        // OfferRepository call is subscribed on the computation scheduler; nothing runs until the
        // returned Single is subscribed.
        return repository.getResults(
            verticalId,
            path,
            sorting,
            SET_POST_VERB,
            jobId,
            appliedFilters,
            journeyId,
            filterEnabled = true,
            badgesEnabled = true
        )
            .subscribeOn(schedulerProvider.computation())
            .map(mapper::mapDtoToData)
    }

    private companion object {

        /**
         * Sent as the verb on every getResults call, and callers have no way to change it.
         */
        private const val SET_POST_VERB: String = "POST"
    }
}

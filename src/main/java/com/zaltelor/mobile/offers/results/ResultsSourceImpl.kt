/*
 * Loads vertical results from the repository and maps the response DTO to ResultsData, subscribing
 * to the repository call on the computation scheduler.
 */
package com.zaltelor.mobile.offers.results

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import io.reactivex.Single

internal class ResultsSourceImpl(
    private val repository: OfferRepository,
    private val mapper: ResultsDataMapper,
    private val schedulerProvider: SchedulerProvider
) : ResultsSource {
    override fun fetchResults(
        verticalId: String,
        path: String,
        query: String?,
        jobId: String,
        appliedFilters: Map<String, Any?>,
        sessionId: String?
    ): Single<ResultsData> {
        // The cast changes only the static type, so the filter map is handed over as it is. The
        // HTTP method is fixed to "POST", and the two trailing flags are always true and false.
        // The map step runs on whichever thread emits the repository result.
        @Suppress("UNCHECKED_CAST")
        return repository
            .getVerticalResults(
                verticalId,
                path,
                query,
                "POST",
                jobId,
                appliedFilters as Map<String, Any>,
                sessionId,
                true,
                false
            )
            .subscribeOn(schedulerProvider.computation())
            .map(mapper::mapDtoToData)
    }
}

/*
 * Adapts OfferRepository to the ResultsRepository contract. The id stream, presence check and
 * title pass straight through, while fetchResults turns a FormsResultsData into a vertical-results
 * request and maps the returned DTO to ResultsData with ResultsDataMapper. Beyond injected
 * collaborators, no state is kept.
 */
package com.zaltelor.mobile.offers.results.repository

import com.zaltelor.mobile.core.forms.FormsResultsData
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import com.zaltelor.mobile.offers.repository.OfferRepository
import io.reactivex.Observable
import io.reactivex.Single

class ResultsRepositoryImpl(
    private val repository: OfferRepository,
    private val mapper: ResultsDataMapper,
    private val schedulerProvider: SchedulerProvider,
) : ResultsRepository {

    override fun observeVerticalIds(): Observable<String> {
        return repository.updatesSubject()
    }

    override fun hasVertical(verticalId: String): Boolean {
        return repository.hasVertical(verticalId)
    }

    /**
     * The title comes from the repository's getJobId for that vertical, not from a separate title
     * lookup.
     */
    override fun getVerticalTitle(verticalId: String): String {
        return repository.getJobId(verticalId)
    }

    /**
     * The results are always saved in the offers repository, and the upstream work is subscribed on the computation
     * scheduler. The mapping to ResultsData then runs on whichever thread emits.
     */
    override fun fetchResults(requestData: FormsResultsData, refresh: Boolean): Single<ResultsData> {
        // The cast reinterprets appliedFilters as Map<String, Any>? for the repository call;
        // generic types are erased, so nothing is checked here.
        @Suppress("UNCHECKED_CAST")
        return repository.getVerticalResults(
            vertical = requestData.verticalId,
            path = requestData.requestUrl,
            requestBody = requestData.requestBody ?: DEFAULT_BODY,
            method = requestData.requestMethod,
            jobId = requestData.jobId,
            filters = requestData.appliedFilters as Map<String, Any>?,
            sortCriterion = requestData.sortCriterion,
            forceRefresh = refresh,
            saveResult = true
        ).subscribeOn(schedulerProvider.computation())
            .map(mapper::mapDtoToData)
    }

    companion object {
        /**
         * Sent when requestData.requestBody is null, so the repository always receives a body: an
         * empty JSON object.
         */
        private const val DEFAULT_BODY = "{}"
    }
}

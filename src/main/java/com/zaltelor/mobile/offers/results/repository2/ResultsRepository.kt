package com.zaltelor.mobile.offers.results.repository2

import com.zaltelor.mobile.filter.model.ResultsData
import io.reactivex.Single

/**
 * A simple repository for fetching results
 */
interface ResultsRepository {

    /**
     * Get results from a path.
     *
     * @return a [Single] of [ResultsData]
     */
    fun getResults(
        verticalId: String,
        path: String,
        sorting: String?,
        jobId: String,
        appliedFilters: Map<String, Any>,
        journeyId: String?
    ): Single<ResultsData>
}

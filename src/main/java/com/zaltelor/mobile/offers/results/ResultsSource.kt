/*
 * Contract for loading results for one vertical, given its path, filters and ids, as a one-shot
 * Single of ResultsData.
 */
package com.zaltelor.mobile.offers.results

import com.zaltelor.mobile.filter.model.ResultsData
import io.reactivex.Single

interface ResultsSource {
    fun fetchResults(
        verticalId: String,
        path: String,
        query: String?,
        jobId: String,
        appliedFilters: Map<String, Any?>,
        sessionId: String?
    ): Single<ResultsData>
}

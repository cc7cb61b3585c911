/*
 * Abstracts access to vertical results: a stream of vertical ids, presence and title lookups, and
 * fetching results as a Single.
 */
package com.zaltelor.mobile.offers.results.repository

import com.zaltelor.mobile.core.forms.FormsResultsData
import com.zaltelor.mobile.filter.model.ResultsData
import io.reactivex.Observable
import io.reactivex.Single

interface ResultsRepository {
    fun observeVerticalIds(): Observable<String>
    fun hasVertical(verticalId: String): Boolean
    fun getVerticalTitle(verticalId: String): String
    fun fetchResults(requestData: FormsResultsData, refresh: Boolean): Single<ResultsData>
}

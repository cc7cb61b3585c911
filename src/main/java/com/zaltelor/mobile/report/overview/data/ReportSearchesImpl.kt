/*
 * Loads the report's searches from the repository and maps the DTO into the SearchesData model.
 */
package com.zaltelor.mobile.report.overview.data

import com.zaltelor.mobile.creditreport.model.SearchesData
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import io.reactivex.Single

class ReportSearchesImpl(
    private val mapper: ReportOverviewDataMapper,
    private val repository: ReportRepository
) : ReportSearches {

    /**
     * This is a getter, not a stored value: each read calls getSearches() again and builds a new
     * Single, so separate reads share no result.
     */
    override val searches: Single<SearchesData>
        get() =
            repository
                .getSearches()
                .map(mapper::dtoToSearches)

}

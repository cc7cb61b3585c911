/*
 * Loads one search group by id from the report repository and converts the DTO into the
 * SearchesGroupData model with the overview mapper.
 */
package com.zaltelor.mobile.report.overview.data

import com.zaltelor.mobile.creditreport.model.SearchesGroupData
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import io.reactivex.Single

class ReportSearchGroupsImpl(
    private val mapper: ReportOverviewDataMapper,
    private val repository: ReportRepository
) : ReportSearchGroups {

    /**
     * The mapper runs only on a successful emission; a repository error reaches the subscriber
     * without mapping.
     */
    override fun getSearchGroups(groupId: Long): Single<SearchesGroupData> =
        repository
            .getSearchGroup(groupId)
            .map(mapper::dtoToSearchesGroup)

}

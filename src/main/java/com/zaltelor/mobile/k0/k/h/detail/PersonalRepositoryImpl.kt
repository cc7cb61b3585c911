/*
 * Loads the report overview and maps its personal section to domain data, using the same source
 * call and mapper as DetailRepositoryImpl.
 */
package com.zaltelor.mobile.k0.k.h.detail

import com.zaltelor.mobile.creditreport.model.PersonalData
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import io.reactivex.Single

class PersonalRepositoryImpl(
    private val repository: ReportRepository,
    private val mapper: ReportOverviewDataMapper
) : PersonalRepository {

    override fun fetchPersonalDetails(): Single<PersonalData> {
        return repository.getOverview(true)
            .map {
                // A null personal section throws NullPointerException here, which fails the
                // Single.
                mapper.dtoToPersonal(it.personal!!)
            }
    }
}

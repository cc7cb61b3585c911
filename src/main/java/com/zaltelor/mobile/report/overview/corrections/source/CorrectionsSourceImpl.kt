/*
 * Loads corrections by requesting the report overview from the repository and mapping its
 * corrections field into CorrectionsData.
 */
package com.zaltelor.mobile.report.overview.corrections.source

import com.zaltelor.mobile.creditreport.model.CorrectionsData
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import io.reactivex.Single

class CorrectionsSourceImpl(
        private val repository: ReportRepository,
        private val mapper: ReportOverviewDataMapper) : CorrectionsSource {

    override fun getCorrections(): Single<CorrectionsData> {
        return repository.getOverview(true).map {
            // Throws NullPointerException inside map when the overview has no corrections, and the
            // Single delivers that as an error to the subscriber.
            val dtoData = it.corrections!!
            mapper.dtoToCorrections(dtoData)
        }
    }
}

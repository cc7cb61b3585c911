/*
 * Fetches the report overview from the repository, maps the whole DTO to a report and returns only
 * its debt overview.
 */
package com.zaltelor.mobile.report.overview.summary.source

import com.zaltelor.mobile.creditreport.model.DebtOverviewData
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import io.reactivex.Single

class ReportSourceImpl(
        private val repository: ReportRepository,
        private val mapper: ReportOverviewDataMapper) : ReportSource {

    override fun getReport(): Single<DebtOverviewData> {
        return repository.getOverview(true).map { dto ->
            val dtoData = mapper.dtoToReport(dto).overview!!
            dtoData.debtOverview
        }
    }
}

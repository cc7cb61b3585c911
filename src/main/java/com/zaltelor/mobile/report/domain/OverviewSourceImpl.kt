package com.zaltelor.mobile.report.domain

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.creditreport.model.ReportData
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import io.reactivex.Single

class OverviewSourceImpl(
    private val repository: ReportRepository,
    private val mapper: ReportOverviewDataMapper,
    private val schedulerProvider: SchedulerProvider
) : OverviewSource {

    /**
     * A forced refresh fetches the report again; otherwise the cached report is used when there
     * is one. The scheduler is switched before mapping, so dtoToReport runs on the computation
     * scheduler.
     */
    override fun loadOverview(forceRefresh: Boolean): Single<ReportData> {
        return repository.getOverview(useCache = !forceRefresh)
            .observeOn(schedulerProvider.computation())
            .map(mapper::dtoToReport)
    }
}

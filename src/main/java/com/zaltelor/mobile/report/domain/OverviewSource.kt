package com.zaltelor.mobile.report.domain

import com.zaltelor.mobile.report.api.overview.domain.data.ReportData
import io.reactivex.Single

/**
 * Loads the report overview; forceRefresh is passed straight to the repository.
 */
interface OverviewSource {
    fun loadOverview(forceRefresh: Boolean): Single<ReportData>
}

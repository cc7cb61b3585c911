/*
 * Contract for loading the report, optionally forcing a fresh fetch.
 */
package com.zaltelor.mobile.report.domain

import com.zaltelor.mobile.creditreport.model.ReportData
import io.reactivex.Single

interface OverviewSource {
    fun loadOverview(forceRefresh: Boolean): Single<ReportData>
}

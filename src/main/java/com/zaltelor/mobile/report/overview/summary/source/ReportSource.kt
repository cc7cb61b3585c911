/*
 * Contract for loading the debt overview once, as an RxJava Single.
 */
package com.zaltelor.mobile.report.overview.summary.source

import com.zaltelor.mobile.creditreport.model.DebtOverviewData
import io.reactivex.Single

interface ReportSource {
    fun getReport(): Single<DebtOverviewData>
}

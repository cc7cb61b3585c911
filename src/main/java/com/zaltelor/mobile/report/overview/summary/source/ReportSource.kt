package com.zaltelor.mobile.report.overview.summary.source

import com.zaltelor.mobile.creditreport.model.DebtOverviewData
import j.b.y

interface ReportSource {
    /**
     * Emits the debt overview taken from the mapped report.
     */
    fun getReport(): y<DebtOverviewData>
}

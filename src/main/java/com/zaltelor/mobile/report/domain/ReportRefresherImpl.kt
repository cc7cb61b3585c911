/*
 * Refreshing only clears the repository; no new report is fetched by this class.
 */
package com.zaltelor.mobile.report.domain

import com.zaltelor.mobile.report.repository.ReportRepository

class ReportRefresherImpl(
    private val reportRepository: ReportRepository
) : ReportRefresher {

    override fun refresh() {
        reportRepository.clear()
    }
}

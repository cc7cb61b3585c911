/*
 * Treats the report as available only when the repository holds a cached report; nothing is
 * fetched.
 */
package com.zaltelor.mobile.report.domain

import com.zaltelor.mobile.report.repository.ReportRepository

class ReportAvailabilitySourceImpl(
    private val repository: ReportRepository
) : ReportAvailabilitySource {

    override fun isAvailable(): Boolean {
        return repository.hasCachedReport()
    }
}

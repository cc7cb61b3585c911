/*
 * Contract reporting whether a report is currently available.
 */
package com.zaltelor.mobile.report.domain

interface ReportAvailabilitySource {
    fun isAvailable(): Boolean
}

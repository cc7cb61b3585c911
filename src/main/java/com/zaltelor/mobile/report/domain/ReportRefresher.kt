/*
 * Contract for triggering a report refresh; takes and returns nothing.
 */
package com.zaltelor.mobile.report.domain

interface ReportRefresher {
    fun refresh()
}

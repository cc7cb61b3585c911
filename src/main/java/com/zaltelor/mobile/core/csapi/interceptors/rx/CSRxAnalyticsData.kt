/*
 * Carries an error with an optional source and HTTP code; only error is non-null.
 */
package com.zaltelor.mobile.core.csapi.interceptors.rx

data class CSRxAnalyticsData(
    val source: String?,
    val httpCode: Int?,
    val error: Throwable,
)

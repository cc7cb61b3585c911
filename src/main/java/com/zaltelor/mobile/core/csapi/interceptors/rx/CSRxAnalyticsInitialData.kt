/*
 * Holds a required non-null source, with no error or HTTP code attached.
 */
package com.zaltelor.mobile.core.csapi.interceptors.rx

data class CSRxAnalyticsInitialData(
    val source: String,
)

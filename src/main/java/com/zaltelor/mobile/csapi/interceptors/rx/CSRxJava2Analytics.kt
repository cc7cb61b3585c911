package com.zaltelor.mobile.csapi.interceptors.rx

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsData

/**
 * Receives the failures of API calls made through CSRxJava2CallAdapterFactory.
 */
interface CSRxJava2Analytics {
    fun trackError(data: CSRxAnalyticsData)
}

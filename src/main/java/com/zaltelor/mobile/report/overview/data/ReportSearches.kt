/*
 * Exposes the report's searches as a single-emission stream.
 */
package com.zaltelor.mobile.report.overview.data

import com.zaltelor.mobile.creditreport.model.SearchesData
import io.reactivex.Single

interface ReportSearches {

    val searches: Single<SearchesData>

}

package com.zaltelor.mobile.report.overview.data

import com.zaltelor.mobile.creditreport.model.SearchesData
import j.b.y

interface ReportSearches {

    /**
     * The stream is built anew on each read of this property.
     */
    val searches: y<SearchesData>

}

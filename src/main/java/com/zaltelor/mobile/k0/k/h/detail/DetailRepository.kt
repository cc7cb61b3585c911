package com.zaltelor.mobile.k0.k.h.detail

import com.zaltelor.mobile.creditreport.model.ReportItem
import j.b.y

interface DetailRepository {
    /**
     * Emits the single item whose key matches within the section chosen by type.
     */
    fun fetchDetails(type: DetailType, key: Long): y<ReportItem>
}

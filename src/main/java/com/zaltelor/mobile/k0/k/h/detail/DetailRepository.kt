/*
 * Contract for asynchronously loading one report item, selected by category and key.
 */
package com.zaltelor.mobile.k0.k.h.detail

import com.zaltelor.mobile.creditreport.model.ReportItem
import io.reactivex.Single

interface DetailRepository {
    fun fetchDetails(type: DetailType, key: Long): Single<ReportItem>
}

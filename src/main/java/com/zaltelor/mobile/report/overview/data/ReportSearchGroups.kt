/*
 * Source of one search group, looked up by its numeric id.
 */
package com.zaltelor.mobile.report.overview.data

import com.zaltelor.mobile.creditreport.model.SearchesGroupData
import io.reactivex.Single

interface ReportSearchGroups {

    fun getSearchGroups(groupId: Long): Single<SearchesGroupData>

}

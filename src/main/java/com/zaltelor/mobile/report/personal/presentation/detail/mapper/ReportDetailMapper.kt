/*
 * Defines how one ReportItem together with its DetailType becomes ReportPersonalDetailViewData;
 * ReportModule binds it to DetailItemMapper.
 */
package com.zaltelor.mobile.report.personal.presentation.detail.mapper

import com.zaltelor.mobile.creditreport.model.ReportItem
import com.zaltelor.mobile.k0.k.h.detail.DetailType
import com.zaltelor.mobile.report.personal.presentation.detail.view.data.ReportPersonalDetailViewData

interface ReportDetailMapper {

    fun map(item: ReportItem, detailType: DetailType): ReportPersonalDetailViewData
}

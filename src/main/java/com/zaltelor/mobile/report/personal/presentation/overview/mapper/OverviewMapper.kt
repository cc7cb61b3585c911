/*
 * Contract for turning PersonalData into the ReportPersonalViewData shown on the personal overview
 * screen, implemented by DefaultOverviewMapper.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.mapper

import com.zaltelor.mobile.creditreport.model.PersonalData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ReportPersonalViewData

interface OverviewMapper {
    fun map(data: PersonalData): ReportPersonalViewData
}

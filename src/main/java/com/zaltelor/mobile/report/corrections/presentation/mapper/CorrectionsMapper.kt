/*
 * Turns a CorrectionsData response into the screen's view data, either the empty state or content.
 */
package com.zaltelor.mobile.report.corrections.presentation.mapper

import com.zaltelor.mobile.creditreport.model.CorrectionsData
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.ReportCorrectionsViewData

interface CorrectionsMapper {

    fun mapViewData(data: CorrectionsData): ReportCorrectionsViewData
}

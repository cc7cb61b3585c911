/*
 * Defines how a loaded report becomes screen data. The presenter passes in the report with the
 * dismissed offer and cross-sell ids and the month settings. The factory also turns a single
 * account into detail data.
 */
package com.zaltelor.mobile.crosssell.presentation

import com.zaltelor.mobile.creditreport.model.AccountItemData
import com.zaltelor.mobile.creditreport.model.ReportData
import com.zaltelor.mobile.report.account.presentation.detail.view.model.AccountDetailViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportViewData

interface OverviewViewDataFactory {
    /**
     * The presenter calls this on every reload, with the dismissal sets read at that moment. A
     * null monthIndex means no month has been picked yet.
     */
    fun createOverview(
        report: ReportData,
        dismissedCtaIds: Set<String>,
        dismissedCrossSellIds: Set<String>,
        monthIndex: Int?,
        showCurrentMonth: Boolean
    ): ReportViewData

    /**
     * Converts AccountItemData to AccountDetailViewData
     */
    fun toAccountDetailView(account: AccountItemData): AccountDetailViewData
}

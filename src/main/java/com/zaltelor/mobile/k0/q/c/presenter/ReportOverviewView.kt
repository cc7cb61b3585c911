/*
 * Declares the contract between the overview screen and its presenter. The screen observes two
 * streams: report data wrapped in Resource, and one-shot navigation Events. It forwards user
 * actions through the methods, most of which either reload the overview or emit a navigation
 * entry.
 */
package com.zaltelor.mobile.k0.q.c.presenter

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.CtaType
import com.zaltelor.mobile.report.overview.presentation.view.model.OpenBankingInsightsDashboardCtaViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.OverviewEntry
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportPeriod
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportSummary
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportViewData

interface ReportOverviewView {

    fun start()
    fun refresh()

    /**
     * In the presenter, this stream moves from Loading to Data or Error. A forced refresh with a
     * cached report skips Loading.
     */
    val viewData: LiveData<Resource<ReportViewData>>
    /**
     * Each entry is wrapped in an Event, so the screen can handle it once even when the stream is
     * observed again.
     */
    val navigation: LiveData<Event<OverviewEntry>>
    fun selectMonth(position: Int, monthType: ReportPeriod, monthIndex: Int)
    fun openDeeplink(deeplink: String, cta: String?, sourcePage: String)
    fun openOverviewDeeplink(deeplink: String)
    fun dismissOffer(id: String)
    fun onAccountClicked(account: AccountItemViewData)
    fun trackScreen(url: String?)
    fun onCategoryClicked(categoryId: String, tracking: Map<String, String>)
    fun showGraphTooltip(selectedScore: Int, lastScore: Int)
    fun showSummary(data: ReportSummary)
    fun onChangeClicked(changeType: String, id: String, code: String, monthType: ReportPeriod)
    fun handleCta(cta: CtaType)
    /**
     * The stored link is turned into a scroll event after the next successful load, not when this
     * is called.
     */
    fun setPendingDeeplink(deepLink: String?)
    fun updateInsightStatus(insightId: String, status: String)
    fun onInsightsCtaClicked(obInsightsCtaViewData: OpenBankingInsightsDashboardCtaViewData)
    /**
     * When tracked is true, the cross-sell is dismissed and the overview reloaded. When it is
     * false, only the deeplink is opened.
     */
    fun handleCrossSell(crossSellId: String, deeplink: String, tracked: Boolean)
}

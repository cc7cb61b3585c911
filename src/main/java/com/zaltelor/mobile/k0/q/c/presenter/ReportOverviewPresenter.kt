/*
 * Drives the report overview screen. It loads the report, merges in the stored offer and
 * cross-sell dismissals, and publishes the result as a Resource on viewData. User actions become
 * analytics calls and one-shot Event values on navigation. Every reload goes through loadOverview,
 * which reads the dismissal sets, month index and showCurrentMonth only when the report arrives,
 * so actions that change them write first and reload after. A deeplink stored by
 * setPendingDeeplink becomes a scroll event only after the next successful load.
 */
package com.zaltelor.mobile.k0.q.c.presenter

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportScreen
import com.zaltelor.mobile.report.domain.DismissedOffersSource
import com.zaltelor.mobile.report.domain.DismissedOffersWriter
import com.zaltelor.mobile.report.domain.OverviewSource
import com.zaltelor.mobile.report.domain.ReportAvailabilitySource
import com.zaltelor.mobile.report.domain.ReportRefresher
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReader
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriter
import com.zaltelor.mobile.crosssell.presentation.OverviewViewDataFactory
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.CtaType
import com.zaltelor.mobile.report.overview.presentation.view.model.DismissAction
import com.zaltelor.mobile.report.overview.presentation.view.model.NavigateToInsight
import com.zaltelor.mobile.report.overview.presentation.view.model.OpenBankingInsightsDashboardCtaViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.NavigateToAccount
import com.zaltelor.mobile.report.overview.presentation.view.model.NavigateToContent
import com.zaltelor.mobile.report.overview.presentation.view.model.NavigateToDebtOverview
import com.zaltelor.mobile.report.overview.presentation.view.model.OpenDeeplink
import com.zaltelor.mobile.report.overview.presentation.view.model.OverviewEntry
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportPeriod
import com.zaltelor.mobile.report.overview.presentation.view.model.toAnalyticsString
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportSummary
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ScoreSelected
import com.zaltelor.mobile.report.overview.presentation.view.model.ScrollToSection

@Suppress("LongParameterList")
class ReportOverviewPresenter(
    private val reportUseCase: OverviewSource,
    private val schedulerProvider: SchedulerProvider,
    private val mapper: OverviewViewDataFactory,
    private val reportAnalytics: ReportAnalytics,
    private val getDismissedOffersCtaUseCase: DismissedOffersSource,
    private val setDismissedOffersCtaUseCase: DismissedOffersWriter,
    private val getDismissedCrossSellsUseCase: DismissedCrossSellReader,
    private val setDismissedCrossSellUseCase: DismissedCrossSellWriter,
    private val isReportCachedUseCase: ReportAvailabilitySource,
    private val clearReportCacheUseCase: ReportRefresher,
    private val logger: Logger,
    private val setActionCardAsSeenUseCase: FirstTimeExpUseCases
) : DisposableViewModel(), ReportOverviewView {

    private val _viewData = MutableLiveData<Resource<ReportViewData>>()
    /**
     * The backing field is exposed under the interface's LiveData property, and this override
     * narrows its type to MutableLiveData.
     */
    override val viewData: MutableLiveData<Resource<ReportViewData>>
        get() = _viewData

    private val _navigation = MutableLiveData<Event<OverviewEntry>>()
    override val navigation: MutableLiveData<Event<OverviewEntry>>
        get() = _navigation

    /**
     * Stays null until selectMonth runs, and after that it is passed into every later
     * createOverview call.
     */
    private var selectedMonthIndex: Int? = null
    /**
     * Holds a section link until a load succeeds, then it is posted once and cleared, so a second
     * load does not scroll again.
     */
    private var pendingDeeplink: String? = null
    /**
     * Set to true by selectMonth and to false by onChangeClicked, and it only takes effect on the
     * next load.
     */
    private var showCurrentMonth: Boolean = true // Default to not hide

    private fun navigatePendingDeeplink() {
        pendingDeeplink?.let {
            _navigation.postValue(Event(ScrollToSection(it)))
            pendingDeeplink = null
        }
    }

    private fun navigateToAccounts() {
        // The ACCOUNTS call-to-action is answered with a DismissAction navigation event.
        _navigation.postValue(Event(DismissAction))
    }

    private fun loadOverview(isForceRefresh: Boolean) {
        val disposable = reportUseCase.loadOverview(isForceRefresh)
            .map { report ->
                val dismissedOffers = getDismissedOffersCtaUseCase.loadDismissedOffers()
                // The dismissals are read per emission rather than once, so a dismissal written
                // just before a reload is already applied.
                val dismissedCrossSells = getDismissedCrossSellsUseCase.dismissedCrossSells
                mapper.createOverview(report, dismissedOffers, dismissedCrossSells, selectedMonthIndex, showCurrentMonth)
            }
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { when (isForceRefresh && isReportCachedUseCase.isAvailable()) {
                false -> _viewData.postValue(Resource.Loading())
                else -> Unit
            } }
            .subscribe(
                { _viewData.postValue(Resource.Data(it)); navigatePendingDeeplink() },
                { error ->
                    logger.logError("${this@ReportOverviewPresenter::class.java.name}", error.message ?: "", error)
                    // On failure, the error is logged with this class's name, wrapped in an Error
                    // for the view, and recorded twice in analytics: as a non-fatal and as a
                    // failed overview load.
                    _viewData.postValue(Resource.Error(Error(error)))
                    reportAnalytics.recordNonFatal(error)
                    reportAnalytics.trackLoadingFailed(ReportScreen.OVERVIEW)
                }
            )
        // Each load adds its own subscription to the view model's bound disposables.
        bind(disposable)
    }

    /**
     * Only tracks the screen and marks the insights card as seen; the report itself is loaded by
     * refresh and the action methods.
     */
    override fun start() {
        reportAnalytics.trackScreenView(ReportScreen.OVERVIEW)

        // Mark Action Card as seen
        bind(setActionCardAsSeenUseCase.dismissInsightsCard().subscribeEmpty())
    }

    override fun refresh() {
        loadOverview(isForceRefresh = true)
    }

    override fun selectMonth(position: Int, monthType: ReportPeriod, monthIndex: Int) {
        showCurrentMonth = true
        reportAnalytics.trackHistorySelected(position, monthType.toAnalyticsString())
        // The month is stored before the reload so the new createOverview call receives it.
        selectedMonthIndex = monthIndex

        loadOverview(isForceRefresh = true)
    }

    override fun showSummary(data: ReportSummary) {
        _navigation.postValue(Event(OpenDeeplink(data.deeplink)))
    }

    override fun dismissOffer(id: String) {
        reportAnalytics.trackOffersCtaDismissed()
        // The dismissal is stored before the reload so that the map step filters the offer out.
        setDismissedOffersCtaUseCase.dismissOffer(id)

        loadOverview(isForceRefresh = true)
    }

    override fun handleCrossSell(crossSellId: String, deeplink: String, tracked: Boolean) {
        reportAnalytics.trackObEntryToggle(tracked)
        // When tracked is true, the cross-sell is dismissed and the overview reloaded, and the
        // deeplink goes unused. When it is false, only the deeplink is opened.
        if (tracked) {
            setDismissedCrossSellUseCase.dismissCrossSell(crossSellId)

            loadOverview(isForceRefresh = true)
        } else {
            _navigation.postValue(Event(OpenDeeplink(deeplink)))
        }
    }

    override fun handleCta(cta: CtaType) {
        // Only ACCOUNTS is acted on, and every other type is ignored.
        when (cta) {
            CtaType.ACCOUNTS -> navigateToAccounts()
            else -> Unit
        }
    }

    override fun onAccountClicked(account: AccountItemViewData) {
        // The same source string goes to analytics and to the account navigation event.
        val source = "overview"
        reportAnalytics.trackAccountDetailsOpened(source, account.type, account.status, account.imageUrl )
        _navigation.postValue(Event(NavigateToAccount(account.id, source)))
    }

    override fun trackScreen(url: String?) {
        reportAnalytics.trackPaymentHistoryClicked(url, "overview")
    }

    override fun openDeeplink(deeplink: String, cta: String?, sourcePage: String) {
        reportAnalytics.trackOffersCtaClicked(sourcePage, cta)
        // Analytics receives the caller's sourcePage, while the navigation event always carries
        // "report_overview".
        _navigation.postValue(Event(OpenDeeplink(deeplink, "report_overview")))
    }

    override fun openOverviewDeeplink(deeplink: String) {
        openDeeplink(deeplink, null, "overview")
    }

    override fun onCategoryClicked(categoryId: String, tracking: Map<String, String>) {
        reportAnalytics.trackBorrowingAccountTypeClicked(tracking)
        _navigation.postValue(Event(NavigateToDebtOverview(categoryId)))
    }

    override fun showGraphTooltip(selectedScore: Int, lastScore: Int) {
        // The change is the selected score minus the last one, for example 720 and 700 give 20,
        // and a fall gives a negative number.
        _navigation.postValue(Event(ScoreSelected(selectedScore = selectedScore, scoreChange = selectedScore - lastScore)))
    }

    override fun onChangeClicked(
        changeType: String,
        id: String,
        code: String,
        monthType: ReportPeriod
    ) {
        // The flag is cleared here but only read on the next loadOverview, which this method does
        // not start.
        showCurrentMonth = false
        // Track the change click
        if(id != "understand-why") {
            reportAnalytics.trackChangeClicked(id, code, monthType.toAnalyticsString())
        }

        // For any id other than "understand-why", code "abc" with changeType "new" gives
        // "change_abc-new" and the id is passed as dataId. For "understand-why", no change
        // tracking is sent, the path is "change_understand-why" and dataId is null.
        val journeyPath = if (id != "understand-why") "change_${code}-${changeType}" else "change_understand-why"

        // Navigate to content screen
        _navigation.postValue(
            Event(
                NavigateToContent(
                    contentId = journeyPath,
                    dataId = if (id != "understand-why") id else null
                )
            )
        )
    }

    override fun setPendingDeeplink(deepLink: String?) {
        // Calls refresh on the report refresher and then stores the link; nothing is loaded here,
        // so the link waits for the next successful loadOverview. A null link clears any earlier
        // one.
        clearReportCacheUseCase.refresh()
        pendingDeeplink = deepLink
    }

    override fun updateInsightStatus(insightId: String, status: String) {
        // The status is only sent to analytics and is not part of the navigation event.
        reportAnalytics.trackInsightClicked(insightId, status)
        _navigation.postValue(Event(NavigateToInsight(insightId)))
    }

    override fun onInsightsCtaClicked(obInsightsCtaViewData: OpenBankingInsightsDashboardCtaViewData) {
        // isEntryPoint chooses between the entry and dashboard analytics events, and the deeplink
        // opens in both cases.
        if (obInsightsCtaViewData.isEntryPoint) {
            reportAnalytics.trackObEntryCtaClicked(obInsightsCtaViewData.segment)
        } else {
            reportAnalytics.trackObDashboardCtaClicked(obInsightsCtaViewData.segment)
        }
        _navigation.postValue(Event(OpenDeeplink(obInsightsCtaViewData.deeplink)))
    }
}

/*
 * Drives the insights dashboard screen through two LiveData streams: the screen data, held as Data
 * or Error, and one-off navigation events. On each load it fetches from the dashboard source, maps
 * the result through the section mapper, and reports the outcome to analytics. Each click handler
 * records an analytics call and may emit a navigation event. Several handlers post the
 * re-authentication link. When the unused-credit toggle no longer matches what the screen shows,
 * the data is fetched again quietly.
 */
package com.zaltelor.mobile.openbanking.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource as ViewData
import com.zaltelor.mobile.openbanking.dashboard2.DashboardSource
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import com.zaltelor.mobile.dashboard.analytics.DashboardScreen
import com.zaltelor.mobile.dashboard.analytics.DashboardTracker
import com.zaltelor.mobile.openbanking.dashboard.mapping.DashboardSectionMapper
import com.zaltelor.mobile.insights.mapper.SafetyBufferPreferences
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.DashboardAction
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.Dismiss
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.HideLoadingAnimation
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.NavigateBack
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.OpenBankingInsightsDashboardViewData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowDashboard
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowEmptyState
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowError
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowFindOutMoreScreen
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowLoadingAnimation
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowOffline
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowRetry
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.StartReAuthentication

class DashboardViewModel(
    private val mapper: DashboardSectionMapper,
    private val getOpenBankingInsightsDashboardUseCase: DashboardSource,
    private val getLoadingViewData: RoundedImageLoadingProvider,
    private val unusedCreditToggleUseCase: SafetyBufferPreferences,
    private val obAnalytics: DashboardTracker,
    private val getReAuthenticationDeepLinkUseCase: BankAccountsUrlProvider,
) : DisposableViewModel() {

    // region ViewData
    // --------------------------------------------------------------------------------------------
    private val viewDataLiveData = MutableLiveData<ViewData<OpenBankingInsightsDashboardViewData>>()
    /**
     * Consumers see a read-only view; it stays null until the first load emits success or error.
     */
    val viewData: LiveData<ViewData<OpenBankingInsightsDashboardViewData>>
        get() = viewDataLiveData
    // endregion

    // region Navigation
    // --------------------------------------------------------------------------------------------
    private val navigationEventsLiveData = MutableLiveData<Event<DashboardAction>>()
    /**
     * Navigation actions are wrapped in Event so each action can be handled once.
     */
    val navigationEvents: LiveData<Event<DashboardAction>>
        get() = navigationEventsLiveData
    // endregion

    init {
        // Loading starts as soon as the view model is created, so the loading animation event is
        // emitted during construction.
        loadDashboard()
    }

    /**
     * Fetches with the argument true and pushes the mapped data straight into viewData. It skips
     * the loading animation, Dismiss and view analytics, which loadDashboard performs. Only
     * refreshIfSafetyBufferChanged calls it.
     */
    private fun subscribeToDashboardData() {
        val disposable = getOpenBankingInsightsDashboardUseCase.getOpenBankingInsightsDashboard(true)
            .map(mapper::map)
            .subscribe(
                { viewData -> viewDataLiveData.value = ViewData.Data(viewData) },
                ::onError
            )

        // The subscription is handed to the inherited bind.
        bind(disposable)
    }

    /**
     * The order is: screen-view tracking, then the Dismiss event, then the new data, then the
     * dashboard-viewed event.
     */
    private fun onSuccess(data: OpenBankingInsightsDashboardViewData) {
        trackDashboardViewed()
        emitDismiss()
        viewDataLiveData.value = ViewData.Data(data)
        obAnalytics.onDashboardViewed()
    }

    private fun trackDashboardViewed() {
        obAnalytics.onScreenViewed(DashboardScreen.DASHBOARD)
    }

    /**
     * The failure is recorded as non-fatal, then a ShowDashboard event is emitted before viewData
     * switches to Error.
     */
    private fun onError(throwable: Throwable) {
        obAnalytics.recordNonFatal(throwable)
        navigationEventsLiveData.value = Event(ShowDashboard)
        viewDataLiveData.value = ViewData.Error(throwable)
    }

    private fun emitDismiss() {
        navigationEventsLiveData.value = Event(Dismiss)
    }

    /**
     * This uses setValue, so it has to run on the main thread; it fires from doOnSubscribe, on the
     * thread that subscribes.
     */
    private fun emitLoading() {
        navigationEventsLiveData.value = Event(
            ShowLoadingAnimation(getLoadingViewData.getViewData())
        )
    }

    /**
     * postValue allows this to be called from any thread; the link comes from
     * BankAccountsUrlProvider.
     */
    private fun emitReAuthNavigation() {
        navigationEventsLiveData.postValue(
            Event(
                StartReAuthentication(
                    getReAuthenticationDeepLinkUseCase.getBankAccountsUrl()
                )
            )
        )
    }

    /**
     * This is public so the screen can load again; each call binds another subscription and shows
     * the loading animation again.
     */
    fun loadDashboard() {
        // Uses the use case's default argument
        val disposable = getOpenBankingInsightsDashboardUseCase.getOpenBankingInsightsDashboard()
            .map(mapper::map)
            .doOnSubscribe { emitLoading() }
            .subscribe(::onSuccess, ::onError)
        bind(disposable)
    }

    fun onInfoClicked() {
        obAnalytics.componentAffordabilityClicked()
    }

    /**
     * This posts HideLoadingAnimation, then records an analytics event.
     */
    fun onErrorRetry() {
        navigationEventsLiveData.postValue(Event(HideLoadingAnimation))
        obAnalytics.tooltipAffordabilityClicked()
    }

    fun onLinkBankAccountClicked() {
        obAnalytics.reauthStartedAffordability()
        emitReAuthNavigation()
    }

    /**
     * Only a ShowRetry event and an analytics call happen here.
     */
    fun onDismissClicked() {
        navigationEventsLiveData.postValue(Event(ShowRetry))
        obAnalytics.tooltipDtiClicked()
    }

    fun onReconnectClicked() {
        obAnalytics.reauthStartedDti()
        emitReAuthNavigation()
    }

    fun onCloseClicked() {
        obAnalytics.componentDtiClicked()
    }

    /**
     * The analytics call comes first, then a ShowError event is posted.
     */
    fun onBackClicked() {
        obAnalytics.feedbackPromptClicked()
        navigationEventsLiveData.postValue(Event(ShowError))
    }

    fun onNoticeDismissed() {
        navigationEventsLiveData.value = Event(ShowDashboard)
    }

    fun onPrimaryActionClicked() {
        // This expects viewData to already hold a Data value from a successful load.
        val viewData = (viewData.value as ViewData.Data<OpenBankingInsightsDashboardViewData>).data
        val showReAuth = viewData.showReAuth
        val showPreAuth = viewData.showPreAuth
        // When both flags are set, only the reauth event is tracked; when neither is set, nothing
        // is tracked but the navigation below still happens.
        when {
            showReAuth -> obAnalytics.findOutMoreReauthClicked()
            showPreAuth -> obAnalytics.findOutMorePreauthClicked()
        }

        // The find-out-more screen receives only the reauth flag, not the preauth one.
        navigationEventsLiveData.postValue(Event(ShowFindOutMoreScreen(showReAuth)))
    }

    fun onSecondaryActionClicked() {
        val viewData = (viewData.value as ViewData.Data<OpenBankingInsightsDashboardViewData>).data
        val showReAuth = viewData.showReAuth
        val showPreAuth = viewData.showPreAuth
        // The flags are checked in the same order as in onPrimaryActionClicked; either way the
        // user is sent to re-authentication.
        when {
            showReAuth -> obAnalytics.reauthStartedBanner()
            showPreAuth -> obAnalytics.preauthStartedBanner()
        }

        emitReAuthNavigation()
    }

    fun onHelpClicked() {
        // This posts ShowOffline, then records the risky-transactions tooltip event.
        navigationEventsLiveData.postValue(Event(ShowOffline))
        obAnalytics.tooltipRiskyTransactionsClicked()
    }

    fun onLoginClicked() {
        obAnalytics.reauthStartedRiskyTransactions()
        emitReAuthNavigation()
    }

    fun onSettingsClicked() {
        obAnalytics.componentSafetyBufferClicked()
    }

    fun onFaqClicked() {
        obAnalytics.safetyBufferCtaClicked()
        // The analytics call runs before ShowEmptyState is posted.
        navigationEventsLiveData.postValue(Event(ShowEmptyState))
    }

    fun onContactClicked() {
        // This posts NavigateBack, then records the safety-buffer tooltip event.
        navigationEventsLiveData.postValue(Event(NavigateBack))
        obAnalytics.tooltipSafetyBufferClicked()
    }

    fun onRefreshClicked() {
        obAnalytics.reauthStartedSafetyBuffer()
        emitReAuthNavigation()
    }

    /**
     * This compares the current toggle with the flag stored in the last shown safety-buffer data.
     * It does nothing when viewData holds no Data or the section is missing. For example, if the
     * flag was false and the toggle is now true, the dashboard is fetched again without the
     * loading animation.
     */
    fun refreshIfSafetyBufferChanged() {
        val isEnabled = unusedCreditToggleUseCase.isUnusedCreditToggleEnabled()
        val previousState = viewDataLiveData.value
        (previousState as? ViewData.Data)?.data?.safetyBufferSectionViewData?.unusedCreditEnabled
            ?.let { wasEnabled ->
                if (isEnabled != wasEnabled) {
                    subscribeToDashboardData()
                }
            }
    }
}

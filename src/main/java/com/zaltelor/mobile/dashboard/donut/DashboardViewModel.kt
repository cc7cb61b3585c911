/*
 * Loads dashboard data from the repository, turns it into view data on the main thread and
 * publishes it as a Resource through viewData. The navigation LiveData carries page events from
 * two timers: a one-shot hint three seconds after the first load, and a repeating five-second
 * auto-advance ticker. Shared state links the calls. packetViewData tells a first load from a
 * later one, and userInteracted suppresses the hint. autoAdvanceEnabled lets resumeAutoAdvance
 * restart the ticker, and cardsTracked keeps slide-view analytics to one event per position until
 * reset. Every subscription is passed to bind().
 */
package com.zaltelor.mobile.dashboard.donut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.NavigationListener
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.dashboard.domain.model.DashboardConfiguration
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.dashboard.presentation.view.data.DashboardViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.DonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.EmptyDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.HiddenDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.PrimaryDonutPage
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.configuration.DashboardConfigurationProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DashboardViewModel(
    private val getDashboardUseCase: DashboardRepository,
    private val dashboardViewModelMapper: DashboardViewModelMapper,
    private val donutConfigurationService: DashboardConfigurationProvider,
    private val dashboardAnalytics: DashboardAnalytics,
    private val schedulerProvider: SchedulerProvider,
    private val navigationAnalytics: NavigationListener,
) : DisposableViewModel() {

    /**
     * Stays null until the first emission reaches the map step and is only read to tell whether a
     * load has happened before.
     */
    private var packetViewData: DashboardData? = null

    /**
     * Set by markUserInteracted and never cleared here, so once true the navigation hint is never
     * emitted again.
     */
    private var userInteracted: Boolean = false

    /**
     * Holds the last value passed to updateAutoAdvance, so resumeAutoAdvance can tell whether the
     * ticker should run.
     */
    private var autoAdvanceEnabled: Boolean = false

    /**
     * Captured in doOnSubscribe and disposed before each new ticker starts, so startTimer never
     * leaves two tickers emitting.
     */
    private var autoDonutMovementDisposable: Disposable? = null

    private val viewDataLiveData = MutableLiveData<Resource<DashboardViewData>>()

    val viewData: LiveData<Resource<DashboardViewData>> = viewDataLiveData

    private val navEvents = MutableLiveData<Event<DonutPage>>()

    val navigation: LiveData<Event<DonutPage>> = navEvents

    /**
     * Positions whose slide-view event has already been sent; reset empties it so the next screen
     * view reports them again.
     */
    private val cardsTracked = mutableSetOf<Int>()

    fun reset() {
        dashboardAnalytics.trackScreenView()
        cardsTracked.clear()
    }

    fun trackNavigation() {
        navigationAnalytics.onBack()
    }

    /**
     * Restarts the ticker only if the latest load enabled auto-advance; if forceRefresh or the
     * configuration turned it off, this does nothing.
     */
    fun resumeAutoAdvance() {
        if (autoAdvanceEnabled) {
            startTimer()
        }
    }

    /**
     * Every side effect runs inside map, once per emission. isAppStart must be read before
     * packetViewData is assigned, or the first load would look like a repeat and no hint would be
     * scheduled.
     */
    fun loadDashboard(forceRefresh: Boolean) {
        getDashboardUseCase.getDashboard()
            .observeOn(schedulerProvider.mainThread())
            .map { data: DashboardData ->
                val isAppStart = packetViewData == null
                val configuration = donutConfigurationService.buildConfiguration()
                packetViewData = data

                val uiConfiguration = data.dashboardConfiguration?.uiConfiguration
                // For example, a configuration with auto-advance on and forceRefresh false starts
                // the ticker, while forceRefresh true disposes any running ticker.
                updateAutoAdvance(uiConfiguration?.autoAdvanceEnabled == true && !forceRefresh)
                scheduleHintIfNeeded(isAppStart, configuration)
                // An exception thrown anywhere in this block reaches the error callback and is
                // published as Resource.Error.
                dashboardViewModelMapper.map(configuration, data)
            }.subscribe(
                { viewData ->
                    viewDataLiveData.value = Resource.Data(viewData)
                },
                { throwable ->
                    viewDataLiveData.value = Resource.Error(throwable)
                },
            ).bind()
    }

    fun trackDonutViewed(
        position: Int,
        donutViewData: PrimaryDonutPage,
        isAutoAdvance: Boolean,
    ) {
        // add returns false for a position already in the set, so viewing position 2 twice before
        // reset sends one event.
        val added = cardsTracked.add(position)
        if (added) {
            dashboardAnalytics.trackDonutSlideViewed(donutViewData.viewAnalyticsData, isAutoAdvance)
        }
    }

    fun markUserInteracted() {
        userInteracted = true
    }

    // Emits the hint event after a delay unless the user has already interacted
    private fun scheduleNavigationHint() {
        // Fires once after 3000 ms and emits EmptyDonutPage only if navigation has an active
        // observer and the user has not interacted.
        Single.timer(3000, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.mainThread())
            .subscribe { _ ->
                if (navigation.hasActiveObservers() && !userInteracted) {
                    navEvents.value = Event(EmptyDonutPage)
                }
            }.bind()
    }

    private fun updateAutoAdvance(enabled: Boolean) {
        autoAdvanceEnabled = enabled
        if (enabled) {
            startTimer()
        } else {
            autoDonutMovementDisposable?.dispose()
        }
    }

    private fun scheduleHintIfNeeded(
        isAppStart: Boolean,
        configuration: DashboardConfiguration,
    ) {
        // The hint is scheduled only on the first load and only when the configuration does not
        // disable auto-advance.
        val shouldScheduleHint = isAppStart && !configuration.autoAdvanceDisabled
        if (shouldScheduleHint) {
            scheduleNavigationHint()
        }
    }

    private fun startTimer() {
        autoDonutMovementDisposable?.dispose()
        // The first tick arrives after five seconds. Ticks are delivered off the main thread on
        // RxJava's default interval scheduler, which is why postValue is used rather than setting
        // value.
        Observable
            .interval(5, TimeUnit.SECONDS)
            .doOnSubscribe {
                autoDonutMovementDisposable = it
            }.subscribe { tick ->
                navEvents.postValue(
                    Event(
                        HiddenDonutPage,
                    ),
                )
            }.bind()
    }
}

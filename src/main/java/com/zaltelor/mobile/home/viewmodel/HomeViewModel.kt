/*
 * Backs the home screen with two LiveData streams: viewData carries the mapped dashboard as a
 * Resource, and eventsLiveDataObservable carries one-shot Event values (toasts, context
 * notifications and Empty on exit). start loads the dashboard, pairs it with a seasonal image and
 * maps both into HomeViewData; onDashboardLoaded then asks for the image again and swaps only the
 * background into the view data already shown. Back-press timing is kept in lastBackPressedMillis,
 * which navigation resets. Each Rx subscription is passed to bind from DisposableViewModel.
 */
package com.zaltelor.mobile.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics.NavigationListener
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationItem
import com.zaltelor.mobile.homescreen.core.mapper.HomeViewDataMapper
import com.zaltelor.mobile.navigation.ImageResourceHolder
import com.zaltelor.mobile.home.presentation.view.TncNotificationChecker
import com.zaltelor.mobile.home.presentation.view.state.ContextNotification
import com.zaltelor.mobile.home.presentation.view.state.Empty
import com.zaltelor.mobile.home.presentation.view.state.HomeViewData
import com.zaltelor.mobile.home.presentation.view.state.Toast
import com.zaltelor.mobile.home.presentation.view.state.ViewState
import com.zaltelor.mobile.profile.domain.SyncProfileUseCase
import com.zaltelor.mobile.resources.R
import com.zaltelor.mobile.seasonal.image.SeasonalImageProvider
import com.zaltelor.mobile.seasonal.image.model.SeasonalImage
import com.zaltelor.mobile.session.SessionController

internal class HomeViewModel(
    private val resourceProvider: ResourceProvider,
    private val navigationAnalytics: NavigationListener,
    private val tncService: TncNotificationChecker,
    private val getDashboardUseCase: DashboardRepository,
    private val scopeManager: SessionController,
    private val schedulerProvider: SchedulerProvider,
    private val homeViewDataMapper: HomeViewDataMapper,
    private val setUserAgreedTncUseCase: SyncProfileUseCase,
    private val getSeasonalImageUseCase: SeasonalImageProvider,
    private val devAnalytics: CrashReporter,
) : DisposableViewModel() {

    /**
     * Stays null until the first dashboard result, success or failure, is set; start relies on
     * this to tell its first call apart.
     */
    private val viewDataLiveData = MutableLiveData<Resource<HomeViewData>>()
    val viewData: LiveData<Resource<HomeViewData>>
        get() = viewDataLiveData

    private val eventsLiveData = MutableLiveData<Event<ViewState>>()
    val eventsLiveDataObservable: LiveData<Event<ViewState>>
        get() = eventsLiveData

    /**
     * Zero means no recent press, so the next back press always shows the toast rather than
     * exiting.
     */
    private var lastBackPressedMillis = 0L

    private fun exitApp() {
        // Empty is posted before the session is finished, so observers get the exit signal on the
        // same call.
        eventsLiveData.postValue(Event(Empty))
        scopeManager.finishUserSession()
    }

    private fun logException(e: Throwable) {
        devAnalytics.recordNonFatal(e)
    }

    /**
     * Both arguments default to null, so the error path of start still maps and shows view data,
     * built by the mapper from nulls.
     */
    private fun onDashboardLoaded(dashboard: DashboardData? = null, seasonalImage: SeasonalImage? = null) {
        val viewData = homeViewDataMapper.map(dashboard, seasonalImage)
        // setValue must run on the main thread; start reaches here through observeOn(mainThread).
        viewDataLiveData.setValue(Resource.Data(viewData))
        // Fetch the seasonal image again so the background can be updated once it arrives
        bind(
            getSeasonalImageUseCase.execute()
                .subscribe(
                    { onSeasonalImagesUpdated(it) },
                    { devAnalytics.recordNonFatal(it) }
                )
        )
    }

    private fun observeContextNotifications() {
        tncService.checkTncNotification {
            eventsLiveData.postValue(
                Event(
                    ContextNotification(
                        it
                    )
                )
            )
        }
    }

    private fun onSeasonalImagesUpdated(seasonalImage: SeasonalImage) {
        // Only replaces the background when a Data resource is already set; any other current
        // value drops the image.
        val viewData = (viewDataLiveData.value as? Resource.Data<HomeViewData>)?.data ?: return
        viewDataLiveData.setValue(
            Resource.Data(viewData.copy(backgroundImage = ImageResourceHolder(seasonalImage.url)))
        )
    }

    /**
     * called when use taps back button
     * - on first tap returns [Toast]
     * - app will exit on second tap withing 5sec interval
     */
    fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at t=0 after a reset gives a difference far above 5000, so a toast
        // shows; a second press at t=3000 gives 3000 < 5000 and exits, while one at t=6000 shows
        // the toast again.
        if (currentTime - lastBackPressedMillis < 5000L) {
            exitApp()
        } else {
            eventsLiveData.postValue(
                Event(
                    Toast(resourceProvider.getString(R.string.back_button_close_app_toast))
                )
            )
        }
        // Updated in both branches, so each toast restarts the five-second window.
        lastBackPressedMillis = currentTime
    }

    /**
     * called when use tapp on navigation item
     */
    fun onNavigationItemSelected(item: NavigationItem) {
        navigationAnalytics.onNavigate(item.destination)
        // After navigating, the next back press shows the toast again instead of exiting.
        lastBackPressedMillis = 0
    }

    /**
     * Accept Tnc and sync use profile
     */
    fun acceptTnc() {
        // The sync is only subscribed on the io scheduler; success is ignored and failures are
        // recorded as non-fatal.
        bind(
            setUserAgreedTncUseCase.sync()
                .subscribeOn(schedulerProvider.io())
                .subscribe({}, { logException(it) })
        )
    }

    /**
     * Call to initiate loading state
     */
    fun start() {
        // Context notification checks start only on the first call, before any view data has been
        // set; later calls skip them.
        if (viewDataLiveData.value == null) {
            observeContextNotifications()
        }

        // An error from the seasonal image is turned into a null image, so it never fails the
        // dashboard; only a dashboard error reaches the error branch, which shows view data mapped
        // from nulls.
        bind(
            getDashboardUseCase.getDashboard()
                .flatMap { dashboard ->
                    getSeasonalImageUseCase.execute(false)
                        .map<Pair<DashboardData, SeasonalImage?>> { dashboard to it }
                        .onErrorReturnItem(dashboard to null)
                }
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    { (dashboard, image) -> onDashboardLoaded(dashboard, image) },
                    { onDashboardLoaded() }
                )
        )
    }
}

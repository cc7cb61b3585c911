/*
 * Holds onboarding screen state. On creation it publishes the slide layout ids as data and reports
 * slide views to analytics by index. On the reauthentication tap it emits a deep-link navigation
 * event, then tracks the tap.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.analytics.OnBoardingAnalytics
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.slides.GetOnBoardingSlidesUseCase

class OnBoardingViewModel internal constructor(
    private val slidesUseCase: GetOnBoardingSlidesUseCase,
    private val analytics: OnBoardingAnalytics,
) : DisposableViewModel() {

    private val viewDataSource = MutableLiveData<Resource<List<Int>>>()
    val viewData: LiveData<Resource<List<Int>>>
        get() = viewDataSource

    private val navigationSource = MutableLiveData<Event<OnBoardingNavigationEvent>>()
    val navigationEvents: LiveData<Event<OnBoardingNavigationEvent>>
        get() = navigationSource

    init {
        // Set synchronously during construction, so the list is already present when the first
        // observer subscribes. No loading or error state is ever posted.
        viewDataSource.value = Resource.Data(slidesUseCase.getSlideLayouts())
    }

    fun onSlideViewed(index: Int) {
        // With the shown implementation, an index outside 0 to 2 throws before anything is
        // tracked.
        val slideName = slidesUseCase.getSlideName(index)

        analytics.trackSlideViewed(slideName)
    }

    fun onReauthClicked() {
        // Navigation is posted before tracking, so the deep link is still emitted if the tracking
        // call throws.
        navigationSource.value = Event(
            NavigateDeepLink(
                deepLink = "/my-account/bank-accounts?redirectPath=/open-banking-dashboard"
            )
        )
        analytics.trackReauthCtaClicked()
    }
}

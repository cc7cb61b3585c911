/*
 * Drives the options screen: it loads the options on creation, exposes their loading, data or
 * error state through viewData, and turns user actions into analytics calls, navigator calls or
 * navigation events. Loaded data is also kept in resolveOptionsData so option clicks can report it
 * to analytics. Every LiveData update goes through postValue, so updates may come from any thread.
 */
package com.zaltelor.mobile.resolve.options.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.resolve.R
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.mapping.ResolveScreen
import com.zaltelor.mobile.resolve.options.presentation.mapper.GetOptionsUseCase
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData
import com.zaltelor.mobile.resolve.options.presentation.view.events.BackEvent
import com.zaltelor.mobile.resolve.options.presentation.view.events.HideLoadingEvent
import com.zaltelor.mobile.resolve.options.presentation.view.events.OpenLendersListEvent
import com.zaltelor.mobile.resolve.options.presentation.view.events.OpenReferralEvent
import com.zaltelor.mobile.resolve.options.presentation.view.events.ResolveOptionsEvent

class ResolveOptionsViewModel(
    private val getOptionsUseCase: GetOptionsUseCase,
    private val getClearYourDebtUseCase: CoachingLinkProvider,
    private val screenNavigator: Navigator,
    private val resolveAnalytics: ResolveAnalytics,
    private val schedulerProvider: SchedulerProvider
) : DisposableViewModel() {

    /**
     * Set only when loading succeeds; onReferralClicked reads it, so a click needs a successful
     * load first, otherwise the lateinit access throws.
     */
    private lateinit var resolveOptionsData: ResolveOptionsData

    private val viewData = MutableLiveData<Resource<ResolveOptionsData>>()
    val navigationEvents = MutableLiveData<Event<ResolveOptionsEvent>>()

    init {
        // Loading starts as soon as the view model is built; loadOptions stays public so the
        // screen can request it again.
        loadOptions()
    }

    private fun openCoachingLink(url: String) {
        screenNavigator.openDeeplink(url)
    }

    private fun postNavigationEvent(event: ResolveOptionsEvent) {
        navigationEvents.postValue(Event(event))
    }

    private fun showLoading() {
        resolveAnalytics.trackSpinnerShown()
        viewData.postValue(Resource.Loading())
    }

    private fun showOptions(data: ResolveOptionsData) {
        resolveOptionsData = data
        viewData.postValue(Resource.Data(data))
    }

    fun onScreenViewed() {
        resolveAnalytics.trackScreenViewed(ResolveScreen.OPTIONS)
    }

    /**
     * Results switch to the main thread before showOptions runs; the spinner and its analytics
     * fire on subscription, and any failure, including mapper exceptions, becomes Resource.Error
     * instead of reaching the caller.
     */
    fun loadOptions() {
        bind(
            getOptionsUseCase.getOptions()
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { showLoading() }
                .subscribe({ showOptions(it) }) { viewData.postValue(Resource.Error(it)) }
        )
    }

    /**
     * The spinner's finishing animation has run after the options loaded: the screen hides it.
     */
    fun onLoadingAnimationFinished() {
        postNavigationEvent(HideLoadingEvent)
    }

    fun onFaqClicked() {
        screenNavigator.navigateTo(R.id.navigation_resolve_faq)
        resolveAnalytics.trackHelpTooltipClicked("options_list")
    }

    fun onReferralClicked(referral: String) {
        // Known ids go to the coaching link, a referral event or the lender list; any other id
        // throws before analytics is tracked, so only handled clicks are recorded.
        when (referral) {
            "coaching" -> openCoachingLink(getClearYourDebtUseCase.getUrl())
            "stepchange", "tully" -> postNavigationEvent(OpenReferralEvent(referral))
            "lenders" -> postNavigationEvent(OpenLendersListEvent)
            else -> throw IllegalArgumentException("ReferralId: $referral couldn't be found.")
        }
        resolveAnalytics.trackOptionClicked(referral, resolveOptionsData)
    }

    fun onBackPressed() {
        navigationEvents.postValue(Event(BackEvent))
    }

    fun getViewData(): MutableLiveData<Resource<ResolveOptionsData>> = viewData
}

/*
 * Drives the missed-payments landing screen, starting a load as soon as it is constructed. Screen
 * content goes out through viewData as loading, data or error, and one-off events go out through
 * viewActions. A result with no missed payments goes to viewActions instead of viewData. Click
 * handlers navigate, post an event, or both, and some also send analytics.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.R.id as Id
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.mapping.ResolveScreen
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageSource
import com.zaltelor.mobile.resolve.landingpage.presentation.view.model.ResolveLandingPageState
import com.zaltelor.mobile.resolve.landingpage.presentation.view.model.ResolveLandingPageViewData

class ResolveLandingPageViewModel(
    private val getMissedPaymentsUseCase: LandingPageSource,
    private val screenNavigator: Navigator,
    private val resolveAnalytics: ResolveAnalytics,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
) : DisposableViewModel() {

    val viewData = MutableLiveData<Resource<ResolveLandingPageViewData>>()
    val viewActions = MutableLiveData<Event<ResolveLandingPageState>>()
    /**
     * Holds the firstName from the last successful load and stays empty until one arrives;
     * onCopyReferenceClicked sends whatever it holds.
     */
    private var reference = ""

    /**
     * Loading begins during construction, so every dependency passed in must be usable by then.
     */
    init {
        loadMissedPayments()
    }

    /**
     * Sets reference before branching so both outcomes update it; on the empty path viewData keeps
     * the Loading posted at subscribe.
     */
    private fun applyViewData(missedPayments: ResolveLandingPageViewData) {
        reference = missedPayments.firstName
        // Nothing missed: hand over to the empty state instead of showing the list
        if (missedPayments.missedPayments.isEmpty()) {
            viewActions.postValue(Event(ResolveLandingPageState.ShowNoMissedPayments(missedPayments.firstName)))
        } else {
            resolveAnalytics.trackScreenViewed(ResolveScreen.MISSED_PAYMENTS)
            viewData.postValue(Resource.Data(missedPayments))
        }
    }

    /**
     * Each call subscribes again and hands the subscription to bind; Loading is posted on
     * subscribe, before the source emits, and results and errors arrive on the main scheduler.
     */
    fun loadMissedPayments() {
        bind(
            getMissedPaymentsUseCase.observeLandingPage()
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { viewData.postValue(Resource.Loading()) }
                .subscribe({ applyViewData(it) }, { viewData.postValue(Resource.Error(it)) })
        )
    }

    fun openFaq() {
        screenNavigator.navigateTo(Id.navigation_resolve_faq)
        resolveAnalytics.trackHelpTooltipClicked("missed_payments")
    }

    fun onPrimaryCtaClicked() {
        viewActions.postValue(Event(ResolveLandingPageState.PrimaryCta))
        resolveAnalytics.trackLandingCtaClicked(resourceProvider.getString(StringIds.primary_cta_label))
    }

    fun onCopyReferenceClicked() {
        viewActions.postValue(Event(ResolveLandingPageState.AlreadyPaid(reference)))
    }

    fun onSomethingNotRightClicked() {
        screenNavigator.navigateTo(Id.navigation_resolve_something_not_right)
    }

    fun onRetryClicked() {
        resolveAnalytics.trackViewAllMissedPaymentsClicked()
        viewActions.postValue(Event(ResolveLandingPageState.RetryRequest))
    }
}

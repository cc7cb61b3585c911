/*
 * Drives the referral screen: it exposes page content through viewData and one-shot actions (call,
 * open link, show interstitial) through events, and records analytics for each user action.
 * setReferralId must be called first, since every public method reads the lateinit referralId.
 * Page content and the phone number come synchronously from ReferralViewMapper. The link comes
 * asynchronously from GetReferralLinkUseCase, optionally held back behind an interstitial, and its
 * subscription is handed to bind.
 */
package com.zaltelor.mobile.resolve.referral.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.R.id as Id
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory
import com.zaltelor.mobile.resolve.referral.mapper.ReferralViewMapper
import com.zaltelor.mobile.resolve.referral.presentation.view.model.OpenExternalLink
import com.zaltelor.mobile.resolve.referral.presentation.view.model.PerformCall
import com.zaltelor.mobile.resolve.referral.presentation.view.model.ResolveReferralEvent
import com.zaltelor.mobile.resolve.referral.presentation.view.model.ResolveReferralViewData
import com.zaltelor.mobile.resolve.referral.presentation.view.model.ShowInterstitial
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ResolveReferralViewModel(
        private val resolveReferralMapper: ReferralViewMapper,
        private val screenNavigator: Navigator,
        private val resolveAnalytics: ResolveAnalytics,
        private val phoneNumberFormatter: TelLinkFactory,
        private val getReferralLinkUseCase: GetReferralLinkUseCase,
        private val getShowInterstitialUseCase: ShowInterstitialUseCase,
        private val schedulerProvider: SchedulerProvider
) : DisposableViewModel() {

    /**
     * Written with setValue, so loadReferralPage must run on the main thread; events are sent with
     * postValue and may come from any thread.
     */
    val viewData = MutableLiveData<Resource<ResolveReferralViewData>>()
    val events = MutableLiveData<Event<ResolveReferralEvent>>()

    /**
     * Reading this before setReferralId throws UninitializedPropertyAccessException.
     */
    private lateinit var referralId: String

    fun loadReferralPage() = publishViewData(resolveReferralMapper.getReferralPage(referralId))

    fun showPhoneNumber() {
        // Throws IllegalArgumentException for the tully id, before any call event is emitted or
        // the click is tracked.
        val currentPhoneNumber = resolveReferralMapper.getPhoneNumber(referralId)
        val formattedPhoneNumber = phoneNumberFormatter.toTelLink(currentPhoneNumber)
        emitCallEvent(formattedPhoneNumber)
        resolveAnalytics.trackCallCtaClicked(referralId)
    }

    fun onFaqClicked() {
        screenNavigator.navigateTo(Id.navigation_resolve_faq)
        resolveAnalytics.trackHelpTooltipClicked(referralId)
    }

    /**
     * The interstitial decision is made when the chain is built, and the website click is tracked
     * right after subscribing, before the link arrives.
     */
    fun loadReferralLink() {
        bind(
                getReferralLinkUseCase
                        .getReferralLink(referralId)
                        .withInterstitialDelay()
                        .map { it.externalJourneyUrl }
                        .observeOn(schedulerProvider.mainThread())
                        .subscribe(
                                ::onSuccessReferralCtaClicked,
                                ::onErrorReferralCtaClicked
                        )
        )
        resolveAnalytics.trackWebsiteCtaClicked(referralId)
    }

    fun onReferralDismissed() {
        resolveAnalytics.openPartnerPage(referralId)
    }

    fun setReferralId(referralId: String) {
        this.referralId = referralId
    }

    // Shows the interstitial on subscription and holds the result back while it is visible.
    private fun <T> Single<T>.withInterstitialDelay(): Single<T> =
            if (getShowInterstitialUseCase.shouldShowInterstitial(referralId)) {
                // The delay starts when the link arrives, so a response after 1 second reaches the
                // screen at about 4 seconds; it is timed on the main-thread scheduler.
                this.delay(
                                3,
                                TimeUnit.SECONDS,
                                schedulerProvider.mainThread()
                        )
                        .doOnSubscribe { events.postValue(Event(ShowInterstitial)) }
            } else {
                this
            }

    private fun onErrorReferralCtaClicked(throwable: Throwable) {
        // Errors are ignored.
    }

    private fun onSuccessReferralCtaClicked(referralLink: String) {
        this.events.postValue(Event(OpenExternalLink(referralLink)))
    }

    private fun publishViewData(viewData: ResolveReferralViewData) =
            this.viewData.setValue(Resource.Data(viewData))

    private fun emitCallEvent(number: String) =
            this.events.postValue(Event(PerformCall(number)))
}

/*
 * Links onboarding screens to OffersOnboardingAnalytics and the onboarding-seen use case. Each
 * track method forwards the card number straight to one analytics method whose name differs from
 * its own, so the pairing here decides which event is sent.
 */
package com.zaltelor.mobile.offers.onboarding.tracking

import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.onboarding.usecase.SetOnboardingSeenUseCase
import com.zaltelor.mobile.offers.onboarding.analytics.OffersOnboardingAnalytics

class OnboardingTracker(private val onboardingAnalytics: OffersOnboardingAnalytics, private val offersOnboardingUseCase: SetOnboardingSeenUseCase, private val schedulerProvider: SchedulerProvider) : DisposableViewModel() {
  fun loadOffers(version: String) {
    // The use case result is switched to the main thread before subscribeEmpty, and the
    // subscription is handed to bind from DisposableViewModel.
    bind(
	    offersOnboardingUseCase.setOnboardingSeen(version).observeOn(schedulerProvider.mainThread()).subscribeEmpty()
	    )
  }
  fun trackCardSkipped(card: Int) = onboardingAnalytics.trackBackClicked(card)
  fun trackCardViewed(card: Int) = onboardingAnalytics.trackCloseDismissed(card)
  fun trackCtaClicked(card: Int, ctaCopy: String) = onboardingAnalytics.trackCloseCtaClicked(card, ctaCopy)
  fun trackPageShown(card: Int) = onboardingAnalytics.trackSlideViewed(card)
  fun trackStepCompleted(card: Int) = onboardingAnalytics.trackNextClicked(card)
}

/*
 * Supplies an OffersOnboardingFragment with its view-model factory by assigning the fragment's
 * factory property from a static entry point.
 */
package com.zaltelor.mobile.offers.onboarding.presentation.view

import com.zaltelor.mobile.offers.onboarding.tracking.OnboardingTracker
import com.zaltelor.mobile.core.observe.ViewModelFactory

class OnboardingFragmentBinder {

    companion object {
        @JvmStatic
        fun bind(target: OffersOnboardingFragment, factory: ViewModelFactory<OnboardingTracker>) {
            target.factory = factory
        }
    }
}

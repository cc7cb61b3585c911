package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.onboarding.presentation.view.OffersOnboardingFragment
import dagger.android.AndroidInjector

/**
 * Injects members of one OffersOnboardingFragment per created subcomponent.
 */
interface OffersOnboardingFragmentSubcomponent : AndroidInjector<OffersOnboardingFragment> {
    interface Builder : AndroidInjector.Factory<OffersOnboardingFragment>
}

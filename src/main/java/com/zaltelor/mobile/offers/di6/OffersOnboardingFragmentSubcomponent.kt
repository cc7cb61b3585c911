/*
 * Declares the Dagger injector for OffersOnboardingFragment, which draws bindings only from the
 * onboarding module and the product picker's OffersModule.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.onboarding.presentation.view.OffersOnboardingFragment
import com.zaltelor.mobile.offers.onboarding.di.OnboardingModule
import com.zaltelor.mobile.offers.productpicker.di.OffersModule as ProductPickerDataModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * This package's OffersModule is not listed, so the bindings it provides cannot be injected here
 * through this list.
 */
@Subcomponent(
  modules = [
    OnboardingModule::class,
    ProductPickerDataModule::class,
  ]
)
interface OffersOnboardingFragmentSubcomponent : AndroidInjector<OffersOnboardingFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<OffersOnboardingFragment>
}

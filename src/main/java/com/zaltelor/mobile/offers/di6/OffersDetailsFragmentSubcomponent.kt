/*
 * Declares the Dagger injector for OffersDetailsFragment, taking its bindings from the details
 * module, the di OffersModule and this package's OffersModule.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsFragment
import com.zaltelor.mobile.offers.di.OffersModule as OfferDetailsDataModule
import com.zaltelor.mobile.offers.di5.OffersDetailsModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
  modules = [
    OffersDetailsModule::class,
    OfferDetailsDataModule::class,
    OffersModule::class,
  ]
)
/**
 * The only member is inject, inherited from AndroidInjector, and the factory below builds an
 * instance from a given fragment.
 */
interface OffersDetailsFragmentSubcomponent : AndroidInjector<OffersDetailsFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<OffersDetailsFragment>
}

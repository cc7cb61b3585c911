/*
 * Declares the Dagger injector for FilterFragment: its factory takes the fragment instance, and
 * inject fills the fragment's fields from the bindings of the four listed modules.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.di.analytics.FilterModule
import com.zaltelor.mobile.offers.di3.OffersModule as ResultsSourceModule
import com.zaltelor.mobile.offers.di4.OffersModule as ResultsDataModule
import com.zaltelor.mobile.offers.results.filter.presentation.view.FilterFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Three different OffersModule classes are told apart by their import aliases, and the unaliased
 * one is this package's.
 */
@Subcomponent(
  modules = [
    FilterModule::class,
    ResultsSourceModule::class,
    ResultsDataModule::class,
    OffersModule::class,
  ]
)
interface FilterFragmentSubcomponent : AndroidInjector<FilterFragment> {

  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<FilterFragment>
}

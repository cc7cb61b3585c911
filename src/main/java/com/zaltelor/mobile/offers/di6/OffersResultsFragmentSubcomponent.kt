/*
 * Declares the Dagger injector for OffersResultsFragment. Its fields are filled from five modules:
 * the same data, source, filter and package modules that FilterFragmentSubcomponent uses, plus
 * ResultsModule.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.module.factory.ResultsModule
import com.zaltelor.mobile.offers.di.analytics.FilterModule
import com.zaltelor.mobile.offers.di3.OffersModule as ResultsSourceModule
import com.zaltelor.mobile.offers.di4.OffersModule as ResultsDataModule
import com.zaltelor.mobile.offers.results.presentation.view.OffersResultsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
  modules = [
    ResultsModule::class,
    ResultsDataModule::class,
    ResultsSourceModule::class,
    FilterModule::class,
    OffersModule::class,
  ]
)
interface OffersResultsFragmentSubcomponent : AndroidInjector<OffersResultsFragment> {

    /**
     * The factory takes the fragment instance and returns this subcomponent.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<OffersResultsFragment>
}

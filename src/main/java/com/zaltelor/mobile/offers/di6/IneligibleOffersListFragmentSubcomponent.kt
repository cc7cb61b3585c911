/*
 * Declares the Dagger injector for IneligibleOffersListFragment: its factory receives the
 * fragment, and inject supplies the fragment's fields from the modules listed on the annotation.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.resultsineligibleofferslist.presentation.view.IneligibleOffersListFragment
import com.zaltelor.mobile.ineligibleoffers.di.IneligibleOffersModule as IneligibleListModule
import com.zaltelor.mobile.offers.ineligible.di.IneligibleOffersModule as IneligibleDataModule
import com.zaltelor.mobile.offers.di4.OffersModule as ResultsDataModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * The two IneligibleOffersModule classes and the di4 OffersModule are aliased at import so each
 * can sit in this list beside this package's OffersModule.
 */
@Subcomponent(
  modules = [
    IneligibleListModule::class,
    IneligibleDataModule::class,
    ResultsDataModule::class,
    OffersModule::class,
  ]
)
interface IneligibleOffersListFragmentSubcomponent : AndroidInjector<IneligibleOffersListFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<IneligibleOffersListFragment>
}

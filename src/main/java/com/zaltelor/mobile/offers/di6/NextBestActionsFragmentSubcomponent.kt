/*
 * Declares the Dagger injector for NextBestActionsFragment: its factory takes the fragment, and
 * inject fills its fields from the three listed modules.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.nextbestactions.presentation.view.NextBestActionsFragment
import com.zaltelor.mobile.b0.nextbestactions.di.NextBestActionsModule
import com.zaltelor.mobile.offers.nextbestactions.di.NextBestActionsModule as NextBestActionsDataModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Two NextBestActionsModule classes come from different packages, and the one under offers is
 * aliased as the data module.
 */
@Subcomponent(
  modules = [
    NextBestActionsModule::class,
    NextBestActionsDataModule::class,
    OffersModule::class,
  ]
)
interface NextBestActionsFragmentSubcomponent : AndroidInjector<NextBestActionsFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<NextBestActionsFragment>
}

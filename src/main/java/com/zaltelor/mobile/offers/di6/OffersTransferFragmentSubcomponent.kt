/*
 * Declares the Dagger injector for OffersTransferFragment, with TransferModule as its only listed
 * module.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.transfer.presentation.view.OffersTransferFragment
import com.zaltelor.mobile.transfer.di.TransferModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * None of the offers modules are listed, so only TransferModule and parent bindings are reachable.
 */
@Subcomponent(
  modules = [
    TransferModule::class,
  ]
)
interface OffersTransferFragmentSubcomponent : AndroidInjector<OffersTransferFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<OffersTransferFragment>
}

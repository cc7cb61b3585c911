/*
 * Declares the Dagger injector for ProductPickerFragment, combining the product picker's data
 * module, its di2 ProductPickerModule and this package's OffersModule.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.productpicker.presentation.view.ProductPickerFragment
import com.zaltelor.mobile.offers.productpicker.di.OffersModule as ProductPickerDataModule
import com.zaltelor.mobile.offers.productpicker.di2.ProductPickerModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * ProductPickerInterstitialFragmentSubcomponent lists these same three modules after its two
 * interstitial modules.
 */
@Subcomponent(
  modules = [
    ProductPickerDataModule::class,
    ProductPickerModule::class,
    OffersModule::class,
  ]
)
interface ProductPickerFragmentSubcomponent : AndroidInjector<ProductPickerFragment> {

  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<ProductPickerFragment>
}

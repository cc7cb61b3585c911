/*
 * Declares the Dagger injector for ProductPickerInterstitialFragment. Its fields are filled from
 * five modules: two from the productpicker package, aliased as interstitial modules, and the three
 * that ProductPickerFragmentSubcomponent also uses.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.view.ProductPickerInterstitialFragment
import com.zaltelor.mobile.offers.productpicker.di.OffersModule as ProductPickerDataModule
import com.zaltelor.mobile.offers.productpicker.di2.ProductPickerModule
import com.zaltelor.mobile.productpicker.di.ProductPickerModule as InterstitialDataModule
import com.zaltelor.mobile.productpicker.di2.ProductPickerModule as InterstitialModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Both interstitial imports have the simple name ProductPickerModule, as does the unaliased
 * import, so the aliases keep the three apart.
 */
@Subcomponent(
  modules = [
    InterstitialDataModule::class,
    InterstitialModule::class,
    ProductPickerDataModule::class,
    ProductPickerModule::class,
    OffersModule::class,
  ]
)
interface ProductPickerInterstitialFragmentSubcomponent : AndroidInjector<ProductPickerInterstitialFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ProductPickerInterstitialFragment>
}

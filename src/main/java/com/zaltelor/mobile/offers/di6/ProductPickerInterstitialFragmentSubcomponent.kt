package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.view.ProductPickerInterstitialFragment
import dagger.android.AndroidInjector

/**
 * Injects members of one ProductPickerInterstitialFragment per created subcomponent.
 */
interface ProductPickerInterstitialFragmentSubcomponent : AndroidInjector<ProductPickerInterstitialFragment> {

    interface Builder : AndroidInjector.Factory<ProductPickerInterstitialFragment>
}

package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.productpicker.presentation.view.ProductPickerFragment
import dagger.android.AndroidInjector

/**
 * Injects members of one ProductPickerFragment per created subcomponent.
 */
interface ProductPickerFragmentSubcomponent : AndroidInjector<ProductPickerFragment> {

  interface Builder : AndroidInjector.Factory<ProductPickerFragment>
}

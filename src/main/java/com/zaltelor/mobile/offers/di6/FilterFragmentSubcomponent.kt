package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.results.filter.presentation.view.FilterFragment
import dagger.android.AndroidInjector

/**
 * Injects members of one FilterFragment per created subcomponent.
 */
interface FilterFragmentSubcomponent : AndroidInjector<FilterFragment> {

  interface Builder : AndroidInjector.Factory<FilterFragment>
}

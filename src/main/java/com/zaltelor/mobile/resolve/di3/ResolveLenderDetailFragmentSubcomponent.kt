package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.lenders.presentation.view.ResolveLenderDetailFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ResolveLenderDetailFragment; created through the nested AndroidInjector.Factory for each
 * fragment instance.
 */
@Subcomponent
interface ResolveLenderDetailFragmentSubcomponent : AndroidInjector<ResolveLenderDetailFragment> {
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<ResolveLenderDetailFragment>
}

package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.lenders.presentation.view.ResolveLenderFaqFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ResolveLenderFaqFragment; built by the nested AndroidInjector.Factory.
 */
@Subcomponent
interface ResolveLenderFaqFragmentSubcomponent : AndroidInjector<ResolveLenderFaqFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ResolveLenderFaqFragment>
}

/*
 * Declares the Dagger subcomponent that injects ResolveFaqFragment, combining ResolveFaqModule
 * with this package's ResolveModule through the nested Builder.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.faq.di.ResolveFaqModule
import com.zaltelor.mobile.resolve.faq.presentation.view.ResolveFaqFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ResolveFaqModule::class, ResolveModule::class])
interface ResolveFaqFragmentSubcomponent : AndroidInjector<ResolveFaqFragment> {
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<ResolveFaqFragment>
}

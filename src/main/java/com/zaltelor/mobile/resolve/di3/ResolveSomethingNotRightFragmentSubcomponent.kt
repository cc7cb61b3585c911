/*
 * Declares the Dagger subcomponent that injects ResolveSomethingNotRightFragment; it installs the
 * same two modules as the FAQ fragment subcomponent.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.faq.di.ResolveFaqModule
import com.zaltelor.mobile.resolve.notright.presentation.view.ResolveSomethingNotRightFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ResolveFaqModule::class, ResolveModule::class])
interface ResolveSomethingNotRightFragmentSubcomponent : AndroidInjector<ResolveSomethingNotRightFragment> {
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<ResolveSomethingNotRightFragment>
}

/*
 * Declares the Dagger subcomponent that injects ResolveLenderDetailFragment, built through its
 * nested Builder.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.lender.di.DataModule
import com.zaltelor.mobile.lenders.di.LendersModule
import com.zaltelor.mobile.resolve.lenders.presentation.view.ResolveLenderDetailFragment
import com.zaltelor.mobile.resolve.options.di2.OptionsModule
import com.zaltelor.mobile.resolve.referral.di.ResolveReferralModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Five modules are installed; Dagger reports a duplicate binding at build time if two of them
 * provide the same type.
 */
@Subcomponent(modules = [LendersModule::class, DataModule::class, OptionsModule::class, ResolveReferralModule::class, ResolveModule::class])
interface ResolveLenderDetailFragmentSubcomponent : AndroidInjector<ResolveLenderDetailFragment> {
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<ResolveLenderDetailFragment>
}

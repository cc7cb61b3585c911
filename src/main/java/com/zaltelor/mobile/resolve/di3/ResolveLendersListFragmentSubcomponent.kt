/*
 * Declares the Dagger subcomponent that injects ResolveLendersListFragment from the lenders,
 * lender data and resolve modules.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.lender.di.DataModule
import com.zaltelor.mobile.lenders.di.LendersModule
import com.zaltelor.mobile.resolve.lenders.presentation.view.ResolveLendersListFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Unlike the lender detail subcomponent, this one installs no options or referral module.
 */
@Subcomponent(modules = [LendersModule::class, DataModule::class, ResolveModule::class])
interface ResolveLendersListFragmentSubcomponent : AndroidInjector<ResolveLendersListFragment> {
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<ResolveLendersListFragment>
}

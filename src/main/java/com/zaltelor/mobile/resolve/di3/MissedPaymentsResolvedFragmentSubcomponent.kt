/*
 * Declares the Dagger subcomponent that injects MissedPaymentsResolvedFragment, built through its
 * nested Builder factory from three modules.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.resolvedpage.presentation.view.MissedPaymentsResolvedFragment
import com.zaltelor.mobile.resolve.missedpayments.di.MissedPaymentsModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Two different classes named ResolveModule are installed here: the fully qualified one from the
 * missedpayments package and this package's own.
 */
@Subcomponent(modules = [com.zaltelor.mobile.missedpayments.resolve.di.ResolveModule::class, MissedPaymentsModule::class, ResolveModule::class])
interface MissedPaymentsResolvedFragmentSubcomponent : AndroidInjector<MissedPaymentsResolvedFragment> {
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<MissedPaymentsResolvedFragment>
}

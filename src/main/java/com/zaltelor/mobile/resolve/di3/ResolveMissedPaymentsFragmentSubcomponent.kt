/*
 * Declares a Dagger subcomponent for ResolveMissedPaymentsFragment that installs no modules, so it
 * can use only parent bindings and @Inject constructors.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.missedpayments.view.ResolveMissedPaymentsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ResolveMissedPaymentsFragmentSubcomponent : AndroidInjector<ResolveMissedPaymentsFragment> {
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<ResolveMissedPaymentsFragment>
}

/*
 * Declares the Dagger subcomponent that injects ResolveNoMissedPaymentFragment, combining
 * NoMissedPaymentsModule with this package's ResolveModule.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.nomissedpayments.presentation.ResolveNoMissedPaymentFragment
import com.zaltelor.mobile.resolve.nomissedpayments.di.NoMissedPaymentsModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [NoMissedPaymentsModule::class, ResolveModule::class])
interface ResolveNoMissedPaymentFragmentSubcomponent : AndroidInjector<ResolveNoMissedPaymentFragment> {
    /**
     * Dagger's Android injection uses this Builder to create the subcomponent for each fragment.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ResolveNoMissedPaymentFragment>
}

/*
 * Assigns the given NoMissedPaymentsViewModelFactory straight to a
 * ResolveNoMissedPaymentFragment's factory field, which must be set before onAttach passes it to
 * obtainViewModel.
 */
package com.zaltelor.mobile.resolve.nomissedpayments.presentation

import com.zaltelor.mobile.resolve.nomissedpayments.presentation.viewmodel.NoMissedPaymentsViewModelFactory

class ResolveNoMissedPaymentFragmentInjector {

    companion object {
        @JvmStatic
        fun inject(
            instance: ResolveNoMissedPaymentFragment,
            factory: NoMissedPaymentsViewModelFactory
        ) {
            instance.factory = factory
        }
    }
}

/*
 * Assigns the view model factory to a MissedPaymentsResolvedFragment's factory property. The
 * @JvmStatic outer function gives Java a static entry point and delegates to the nested Injector.
 */
package com.zaltelor.mobile.resolve.resolvedpage.presentation.view

import com.zaltelor.mobile.missedpayments.resolve.ui.ResolveMissedPaymentsViewModelFactory

object MissedPaymentsResolvedInjector {
    @JvmStatic
    fun injectFactory(fragment: MissedPaymentsResolvedFragment, factory: ResolveMissedPaymentsViewModelFactory) {
        Injector.injectFactory(fragment, factory)
    }

    object Injector {
        fun injectFactory(instance: MissedPaymentsResolvedFragment, factory: ResolveMissedPaymentsViewModelFactory) {
            instance.factory = factory
        }
    }
}

/*
 * Sets VerifyCodeFragment's view-model factory and SMS listener factory through static calls. Both
 * lateinit fields must be set before onViewCreated and onResume read them.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view

import com.zaltelor.mobile.phonenumber.verification.VerifyCodeViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.provider.ListenerFactory

class VerifyCodeFragmentInjector {
    companion object {
        @JvmStatic
        fun injectVmFactory(instance: VerifyCodeFragment, vmFactory: ViewModelFactory<VerifyCodeViewModel>) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectSmsBroadcastListenerProvider(instance: VerifyCodeFragment, smsBroadcastListenerProvider: ListenerFactory) {
            instance.smsBroadcastListenerProvider = smsBroadcastListenerProvider
        }
    }
}

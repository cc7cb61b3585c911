/*
 * Two independent static setters write a VerifyPhoneViewModel factory and a ListenerFactory into
 * fields of an existing VerifyCodeFragment, with no checks and no return value.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.provider.ListenerFactory
import com.zaltelor.mobile.account.twofactorauth.viewmodel.VerifyPhoneViewModel

/**
 * Injector for VerifyCodeFragment.
 */
class VerifyCodeFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: VerifyCodeFragment, vmFactory: ViewModelFactory<VerifyPhoneViewModel>) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectSmsBroadcastListenerProvider(instance: VerifyCodeFragment, smsBroadcastListenerProvider: ListenerFactory) {
            instance.smsBroadcastListenerProvider = smsBroadcastListenerProvider
        }
    }
}

/*
 * Holds one static setter that stores a factory typed to TwoFactorAuthVerifyViewModel into a field
 * of an existing VerifyAppCodeFragment, with no checks and no return value.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorAuthVerifyViewModel

/**
 * Injector for VerifyAppCodeFragment.
 */
class VerifyAppCodeFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: VerifyAppCodeFragment, vmFactory: ViewModelFactory<TwoFactorAuthVerifyViewModel>) {
            instance.vmFactory = vmFactory
        }
    }
}

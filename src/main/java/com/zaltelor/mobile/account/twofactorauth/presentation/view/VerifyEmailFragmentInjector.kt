/*
 * Two independent static setters copy an EmailVerificationViewModel factory and an IntentFactory
 * into fields of an existing VerifyEmailFragment. Neither checks its argument or returns anything,
 * so a later call simply overwrites an earlier one.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.account.twofactorauth.viewmodel.EmailVerificationViewModel

/**
 * Injector for VerifyEmailFragment.
 */
class VerifyEmailFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: VerifyEmailFragment, vmFactory: ViewModelFactory<EmailVerificationViewModel>) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectIntentUtils(instance: VerifyEmailFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }
}

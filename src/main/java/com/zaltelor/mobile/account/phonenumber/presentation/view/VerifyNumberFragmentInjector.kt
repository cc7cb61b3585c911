/*
 * Sets a VerifyNumberFragment's dependencies from outside. Each static method takes the fragment
 * and one dependency and assigns it to the matching field, with no checks and no return value, so
 * the caller decides which fields to set and when.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view

import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.phonenumber.verification.PhoneNumberViewModel
import com.zaltelor.mobile.privacy.usecase.OpenPrivacyWebDocumentUseCase

class VerifyNumberFragmentInjector {

    companion object Injector {
        @JvmStatic
        fun injectVmFactory(
            instance: VerifyNumberFragment,
            vmFactory: ViewModelFactory<PhoneNumberViewModel>
        ) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectOpenPrivacyWebDocumentUseCase(
            instance: VerifyNumberFragment,
            openPrivacyWebDocumentUseCase: OpenPrivacyWebDocumentUseCase
        ) {
            instance.openPrivacyWebDocumentUseCase = openPrivacyWebDocumentUseCase
        }

        @JvmStatic
        fun injectIntentUtils(
            instance: VerifyNumberFragment,
            intentUtils: IntentFactory
        ) {
            instance.intentUtils = intentUtils
        }
    }
}

/*
 * Three independent static setters write a PhoneNumberViewModel factory, an IntentFactory and an
 * OpenPrivacyWebDocumentUseCase into fields of an existing VerifyNumberFragment, with no checks
 * and no return value.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.privacy.usecase.OpenPrivacyWebDocumentUseCase
import com.zaltelor.mobile.account.twofactorauth.viewmodel.PhoneNumberViewModel

/**
 * Injector for VerifyNumberFragment.
 */
class VerifyNumberFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: VerifyNumberFragment, vmFactory: ViewModelFactory<PhoneNumberViewModel>) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectIntentUtils(instance: VerifyNumberFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectOpenPrivacyWebDocumentUseCase(instance: VerifyNumberFragment, openPrivacyWebDocumentUseCase: OpenPrivacyWebDocumentUseCase) {
            // Repeated calls overwrite the field, so the fragment keeps only the last use case
            // passed in.
            instance.openPrivacyWebDocumentUseCase = openPrivacyWebDocumentUseCase
        }
    }
}

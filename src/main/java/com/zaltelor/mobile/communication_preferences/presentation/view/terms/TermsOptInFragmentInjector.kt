/*
 * Provides static setters that assign each of TermsOptInFragment's three injected fields from
 * outside the class.
 */
package com.zaltelor.mobile.communication_preferences.presentation.view.terms

import com.zaltelor.mobile.communication_preferences.presentation.viewmodel.terms.TermsOptInViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.privacy.usecase.OpenPrivacyWebDocumentUseCase

class TermsOptInFragmentInjector {

    companion object Companion {

        @JvmStatic
        fun injectVmFactory(
            instance: TermsOptInFragment,
            vmFactory: ViewModelFactory<TermsOptInViewModel>
        ) {
            // Must run before the fragment's viewModel is first read, since the lazy delegate
            // pulls this factory then.
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectScreenNavigator(instance: TermsOptInFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }

        @JvmStatic
        fun injectOpenPrivacyWebDocumentUseCase(
            instance: TermsOptInFragment,
            openPrivacyWebDocumentUseCase: OpenPrivacyWebDocumentUseCase
        ) {
            instance.openPrivacyWebDocumentUseCase = openPrivacyWebDocumentUseCase
        }
    }
}

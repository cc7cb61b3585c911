/*
 * Gives a PrivacySectionFragment a factory typed on PrivacySectionPresenter and an
 * OpenPrivacyWebDocumentUseCase. Each method assigns one property directly, and the two calls are
 * independent of each other.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.main.presentation.viewmodel.PrivacySectionPresenter
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.privacy.usecase.OpenPrivacyWebDocumentUseCase

public class PrivacySectionFragmentInjector {
    public companion object {
        @JvmStatic
        public fun injectViewModelFactory(instance: PrivacySectionFragment,
                factory: ViewModelFactory<PrivacySectionPresenter>) {
            // Replaces any factory the fragment already holds.
            instance.factory = factory
        }

        @JvmStatic
        public fun injectPrivacyWebDocumentUseCase(instance: PrivacySectionFragment,
                openPrivacyWebDocumentUseCase: OpenPrivacyWebDocumentUseCase) {
            // Stores the use case on the fragment; calling this again replaces the earlier one.
            instance.openPrivacyWebDocumentUseCase = openPrivacyWebDocumentUseCase
        }
    }
}

/*
 * Hands a ViewModelFactory typed on QuotationSearchesPresenter to a
 * QuotationSearchesSectionFragment by assigning its factory property.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.main.presentation.viewmodel.QuotationSearchesPresenter
import com.zaltelor.mobile.core.observe.ViewModelFactory

public class QuotationSearchesSectionFragmentInjector {
    public companion object {
        @JvmStatic
        public fun injectViewModelFactory(instance: QuotationSearchesSectionFragment,
                factory: ViewModelFactory<QuotationSearchesPresenter>) {
            // Replaces any factory the fragment already holds.
            instance.factory = factory
        }
    }
}

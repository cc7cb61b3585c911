/*
 * Hands a ViewModelFactory typed on EnhancedOffersSection to an EnhancedOffersSectionFragment by
 * assigning its factory property.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.main.presentation.viewmodel.EnhancedOffersSection
import com.zaltelor.mobile.core.observe.ViewModelFactory

public class EnhancedOffersSectionFragmentInjector {
    public companion object {
        @JvmStatic
        public
                fun injectViewModelFactory(instance: EnhancedOffersSectionFragment, factory: ViewModelFactory<EnhancedOffersSection>) {
            // Replaces any factory the fragment already holds.
            instance.factory = factory
        }
    }
}

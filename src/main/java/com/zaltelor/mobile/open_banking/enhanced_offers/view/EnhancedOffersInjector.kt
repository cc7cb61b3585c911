/*
 * Gives injection code a static way to set the fragment's lateinit factory. It must run before the
 * fragment first reads its view model.
 */
package com.zaltelor.mobile.open_banking.enhanced_offers.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.openbanking.enhancedoffers.EnhancedOffersViewModel

class EnhancedOffersInjector {

    companion object {

        /** Injects the given factory */
        @JvmStatic
        fun injectFactory(
            instance: EnhancedOffersFragment,
            factory: ViewModelFactory<EnhancedOffersViewModel>
        ) {
            instance.factory = factory
        }
    }
}

/*
 * Passes a view-model factory and section analytics to a DeleteAccountFragment. Each method
 * forwards one value through the fragment's own setter method instead of assigning a property. The
 * two calls are independent of each other.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.DeleteAccountViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory

public class DeleteAccountFragmentInjector {
    public companion object {
        @JvmStatic
        public fun injectViewModelFactory(instance: DeleteAccountFragment,
                factory: ViewModelFactory<DeleteAccountViewModel>) {
            // The setter decides how the factory is stored; this method only forwards the value.
            instance.setViewModelFactory(factory)
        }

        @JvmStatic
        public fun injectSectionAnalytics(instance: DeleteAccountFragment, sectionAnalytics: SectionAnalytics) {
            instance.setSectionAnalytics(sectionAnalytics)
        }
    }
}

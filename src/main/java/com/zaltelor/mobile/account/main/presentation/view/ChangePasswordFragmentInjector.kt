/*
 * Static helpers that hand three ready-made dependencies to a ChangePasswordFragment by assigning
 * them directly to its properties. Each method sets one property and reads nothing, so the three
 * calls do not depend on each other's order. Calling a method again replaces the earlier value.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.ChangePasswordViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory

public class ChangePasswordFragmentInjector {
    public companion object {
        @JvmStatic
        public fun injectIntentUtils(instance: ChangePasswordFragment, intentUtils: IntentFactory) {
            // No check is made on the fragment's state, so this also works on a fragment that is
            // already in use.
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        public fun injectSectionAnalytics(instance: ChangePasswordFragment, sectionAnalytics: SectionAnalytics) {
            instance.sectionAnalytics = sectionAnalytics
        }

        @JvmStatic
        public fun injectViewModelFactory(instance: ChangePasswordFragment,
                vmFactory: ViewModelFactory<ChangePasswordViewModel>) {
            instance.vmFactory = vmFactory
        }
    }
}

/*
 * Static setters that write dependencies straight into fields of an existing
 * TwoFactorAuthenticationOptionsFragment; nothing is checked or returned, and the setters are
 * independent of each other, so call order does not matter.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.twofactorauth.viewmodel.EnableTwoFactorViewModel

/**
 * Injector for TwoFactorAuthenticationOptionsFragment.
 */
class TwoFactorAuthenticationOptionsInjector {

    companion object {
        @JvmStatic
        fun injectSectionAnalytics(instance: TwoFactorAuthenticationOptionsFragment, sectionAnalytics: SectionAnalytics) {
            instance.sectionAnalytics = sectionAnalytics
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TwoFactorAuthenticationOptionsFragment, vmFactory: ViewModelFactory<EnableTwoFactorViewModel>) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectIntentUtils(instance: TwoFactorAuthenticationOptionsFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }
}

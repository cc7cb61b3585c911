/*
 * Static setters that member-inject a TwoFactorAuthenticationBenefitsFragment: each takes the
 * fragment instance and one dependency and assigns it to the matching field. @JvmStatic exposes
 * them as static methods on this class, so Java callers can invoke them without going through
 * Companion.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorStartViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory

class TwoFactorAuthenticationBenefitsFragmentInjector {
    companion object {
        @JvmStatic
        fun injectVmFactory(instance: TwoFactorAuthenticationBenefitsFragment, vmFactory: ViewModelFactory<TwoFactorStartViewModel>) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectSectionAnalytics(instance: TwoFactorAuthenticationBenefitsFragment, sectionAnalytics: SectionAnalytics) {
            instance.sectionAnalytics = sectionAnalytics
        }

        @JvmStatic
        fun injectIntentUtils(instance: TwoFactorAuthenticationBenefitsFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }
}

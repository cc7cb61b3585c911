/*
 * Two independent static setters copy an analytics object and a view-model factory into fields of
 * an existing TwoFactorAuthenticationOverviewFragment, with no checks and no return value.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorAuthSetupViewModel

/**
 * Injector for TwoFactorAuthenticationOverviewFragment.
 */
class TwoFactorAuthenticationOverviewInjector {

    companion object {
        @JvmStatic
        fun injectSectionAnalytics(instance: TwoFactorAuthenticationOverviewFragment, sectionAnalytics: SectionAnalytics) {
            instance.sectionAnalytics = sectionAnalytics
        }

        /**
         * The type parameter ties this fragment to TwoFactorAuthSetupViewModel; a factory for any
         * other view model will not compile here.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: TwoFactorAuthenticationOverviewFragment, vmFactory: ViewModelFactory<TwoFactorAuthSetupViewModel>) {
            instance.vmFactory = vmFactory
        }
    }
}

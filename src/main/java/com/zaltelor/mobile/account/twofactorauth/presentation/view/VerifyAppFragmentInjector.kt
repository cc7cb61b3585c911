/*
 * Static setters that store a view-model factory, a TwoFactorAnalytics object and an IntentFactory
 * into an existing VerifyAppFragment; each is independent of the others, and none checks its
 * argument.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.twofactor.analytics.TwoFactorAnalytics
import com.zaltelor.mobile.account.twofactorauth.viewmodel.SecretKeyFormatter

/**
 * Injector for VerifyAppFragment.
 */
class VerifyAppFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: VerifyAppFragment, vmFactory: ViewModelFactory<SecretKeyFormatter>) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectAnalytics(instance: VerifyAppFragment, analytics: TwoFactorAnalytics) {
            instance.analytics = analytics
        }

        @JvmStatic
        fun injectIntentUtils(instance: VerifyAppFragment, intentUtils: IntentFactory) {
            // Unlike the other two setters, this one calls the fragment's setIntentUtils method
            // instead of assigning a property, so whatever that method does runs as well.
            instance.setIntentUtils(intentUtils)
        }
    }
}

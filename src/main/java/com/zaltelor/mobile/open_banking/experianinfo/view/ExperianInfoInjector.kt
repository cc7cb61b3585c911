/*
 * Static setters, callable from Java through JvmStatic, that assign ExperianInfoFragment's
 * injected fields directly, one field per method.
 */
package com.zaltelor.mobile.open_banking.experianinfo.view

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.openbanking.experian.presenter.ExperianPresenter

class ExperianInfoInjector {

    companion object {
        @JvmStatic
        fun injectFactory(
            instance: ExperianInfoFragment,
            factory: ViewModelFactory<ExperianPresenter>
        ) {
            instance.factory = factory
        }

        /**
         * Assigns the given LinkLauncher to the fragment's webUtils field; the CrashReporter goes
         * through injectDevAnalytics instead.
         */
        @JvmStatic
        fun injectAnalytics(instance: ExperianInfoFragment, webUtils: LinkLauncher) {
            instance.webUtils = webUtils
        }

        @JvmStatic
        fun injectDevAnalytics(instance: ExperianInfoFragment, devAnalytics: CrashReporter) {
            instance.devAnalytics = devAnalytics
        }
    }
}

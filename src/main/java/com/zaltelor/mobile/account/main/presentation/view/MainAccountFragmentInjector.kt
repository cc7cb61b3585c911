/*
 * Passes five dependencies to a MainAccountFragment: a crash reporter, a view-model factory, an
 * in-app update helper, section analytics and a link launcher. Each static method forwards exactly
 * one value through the fragment's matching setter. The methods share no state, so they can be
 * called in any order.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.AccountMainViewModel
import com.zaltelor.mobile.appupdate.InAppUpdateHelper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher

public class MainAccountFragmentInjector {
    public companion object {
        @JvmStatic
        public fun injectDevAnalytics(instance: MainAccountFragment, devAnalytics: CrashReporter) {
            // A CrashReporter is handed to the fragment through setDevAnalytics.
            instance.setDevAnalytics(devAnalytics)
        }

        @JvmStatic
        public
                fun injectViewModelFactory(instance: MainAccountFragment, factory: ViewModelFactory<AccountMainViewModel>) {
            // The factory is typed on AccountMainViewModel and only forwarded here.
            instance.setViewModelFactory(factory)
        }

        @JvmStatic
        public fun injectInAppUpdateHelper(instance: MainAccountFragment, inAppUpdateHelper: InAppUpdateHelper) {
            // Only forwarded; how the fragment uses the helper is up to the fragment.
            instance.setInAppUpdateHelper(inAppUpdateHelper)
        }

        @JvmStatic
        public fun injectSectionAnalytics(instance: MainAccountFragment, sectionAnalytics: SectionAnalytics) {
            // Forwarded unchanged through the setter.
            instance.setSectionAnalytics(sectionAnalytics)
        }

        @JvmStatic
        public fun injectWebUtils(instance: MainAccountFragment, webUtils: LinkLauncher) {
            // A LinkLauncher is handed to the fragment through setWebUtils.
            instance.setWebUtils(webUtils)
        }
    }
}

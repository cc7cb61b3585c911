/*
 * Assigns the CrashReporter, IntentFactory and SectionAnalytics dependencies to a SectionFragment,
 * with each static setter writing one field on the given instance. @JvmStatic lets Java callers
 * invoke the setters on the class without naming the companion.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.utils.IntentFactory

// Member injection for SectionFragment dependencies.
internal class SectionFragmentInjector {
    internal companion object Injector {
        @JvmStatic
        internal fun injectDevAnalytics(instance: SectionFragment<*>, devAnalytics: CrashReporter) {
            instance.devAnalytics = devAnalytics
        }

        @JvmStatic
        internal fun injectIntentUtils(instance: SectionFragment<*>, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        internal fun injectSectionAnalytics(
            instance: SectionFragment<*>,
            sectionAnalytics: SectionAnalytics
        ) {
            instance.sectionAnalytics = sectionAnalytics
        }
    }
}

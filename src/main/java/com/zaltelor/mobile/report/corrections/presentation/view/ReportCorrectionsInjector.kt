/*
 * Assigns each injected member of the fragment through its own helper, which writes the given
 * value straight into that field; @JvmStatic exposes these helpers as static methods that Java
 * callers can use.
 */
package com.zaltelor.mobile.report.corrections.presentation.view

import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.report.corrections.presentation.viewmodel.CorrectionsViewModelFactory

internal class ReportCorrectionsInjector {

    companion object {
        @JvmStatic
        fun injectFactory(instance: ReportCorrectionsFragment, factory: CorrectionsViewModelFactory) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(instance: ReportCorrectionsFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }
}

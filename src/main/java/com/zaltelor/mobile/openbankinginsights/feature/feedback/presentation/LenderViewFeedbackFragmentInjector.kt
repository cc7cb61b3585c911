/*
 * Assigns the ViewModel factory to a LenderViewFeedbackFragment through a Java-callable static
 * method. This must happen before the fragment's lazy viewModel first reads that field.
 */
package com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback.LenderViewFeedbackViewModel

internal class LenderViewFeedbackFragmentInjector {
    companion object {
        @JvmStatic
        fun inject(instance: LenderViewFeedbackFragment, factory: ViewModelFactory<LenderViewFeedbackViewModel>) {
            instance.factory = factory
        }
    }
}

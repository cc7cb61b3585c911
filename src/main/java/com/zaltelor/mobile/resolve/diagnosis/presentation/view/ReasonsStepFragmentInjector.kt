/*
 * Writes the factory, intentUtils and logger into a ResolveDiagnosisReasonsStepFragment, one
 * property per static method, following the advice step injector but adding a Logger.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.l0.k.b.viewmodel.DiagnosisReasonsViewModelFactory

/** Sets the dependencies of [ResolveDiagnosisReasonsStepFragment]. */
class ReasonsStepFragmentInjector {

    companion object {
        @JvmStatic
        fun injectFactory(instance: ResolveDiagnosisReasonsStepFragment, factory: DiagnosisReasonsViewModelFactory) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(instance: ResolveDiagnosisReasonsStepFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        /**
         * Only the reasons fragment receives a Logger here; the three setters are independent of
         * each other and can run in any order.
         */
        @JvmStatic
        fun injectLogger(instance: ResolveDiagnosisReasonsStepFragment, logger: Logger) {
            instance.logger = logger
        }
    }
}

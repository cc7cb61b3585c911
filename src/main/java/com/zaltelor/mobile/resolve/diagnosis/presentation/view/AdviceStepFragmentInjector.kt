/*
 * Writes dependencies into a ResolveDiagnosisAdviceStepFragment by assigning its factory and
 * intentUtils properties directly, one property per method.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view

import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.l0.k.b.viewmodel.DiagnosisAdviceViewModelFactory

/** Sets the dependencies of [ResolveDiagnosisAdviceStepFragment]. */
class AdviceStepFragmentInjector {

    companion object {
        @JvmStatic
        fun injectFactory(instance: ResolveDiagnosisAdviceStepFragment, factory: DiagnosisAdviceViewModelFactory) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(instance: ResolveDiagnosisAdviceStepFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }
}

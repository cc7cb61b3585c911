/*
 * Supplies a SingleSelectionValidator to Dagger. Each get() calls
 * DiagnosisModule.createAdviceValidator, which builds a new validator on every call.
 */
package com.zaltelor.mobile.diagnosis.di

import com.zaltelor.mobile.l0.k.b.validation.SingleSelectionValidator
import dagger.internal.Factory
import dagger.internal.Preconditions

class AdviceValidatorFactory(
    private val module: DiagnosisModule
) : Factory<SingleSelectionValidator> {

    override fun get(): SingleSelectionValidator =
        provideAdviceValidator(module)

    companion object {

        @JvmStatic
        fun create(module: DiagnosisModule): AdviceValidatorFactory =
            AdviceValidatorFactory(module)

        // Used by get() and by callers that need the value without a factory. If the module
        // returns null, it throws NullPointerException carrying this message.
        fun provideAdviceValidator(module: DiagnosisModule): SingleSelectionValidator =
            Preconditions.checkNotNull(
                module.createAdviceValidator(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}

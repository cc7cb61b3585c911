/*
 * Supplies a MultiSelectionValidator to Dagger. Each get() calls
 * DiagnosisModule.createReasonsValidator, which builds a new validator on every call.
 */
package com.zaltelor.mobile.diagnosis.di

import com.zaltelor.mobile.l0.k.b.validation.MultiSelectionValidator
import dagger.internal.Factory
import dagger.internal.Preconditions

class ReasonsValidatorFactory(
    private val module: DiagnosisModule
) : Factory<MultiSelectionValidator> {

    override fun get(): MultiSelectionValidator =
        provideReasonsValidator(module)

    companion object {

        @JvmStatic
        fun create(module: DiagnosisModule): ReasonsValidatorFactory =
            ReasonsValidatorFactory(module)

        // Used by get() and by callers that need the value without a factory. If the module
        // returns null, it throws NullPointerException carrying this message.
        fun provideReasonsValidator(module: DiagnosisModule): MultiSelectionValidator =
            Preconditions.checkNotNull(
                module.createReasonsValidator(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}

/*
 * Supplies a DiagnosisMapper to Dagger. get() resolves a MultiSelectionValidator and a
 * SingleSelectionValidator from their providers and hands both to
 * DiagnosisModule.provideDiagnosisMapper, which wraps them in a new DefaultDiagnosisMapper.
 * Nothing is cached, so every get() returns a separate mapper.
 */
package com.zaltelor.mobile.diagnosis.di

import com.zaltelor.mobile.l0.k.b.validation.DiagnosisMapper
import com.zaltelor.mobile.l0.k.b.validation.MultiSelectionValidator
import com.zaltelor.mobile.l0.k.b.validation.SingleSelectionValidator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DiagnosisMapperFactory(
    private val module: DiagnosisModule,
    private val reasonsValidatorProvider: Provider<MultiSelectionValidator>,
    private val adviceValidatorProvider: Provider<SingleSelectionValidator>
) : Factory<DiagnosisMapper> {

    /**
     * The reasons validator is resolved before the advice validator. This matches the module
     * method's parameter order: multi-selection first, single-selection second.
     */
    override fun get(): DiagnosisMapper =
        provideDiagnosisMapper(
            module,
            reasonsValidatorProvider.get(),
            adviceValidatorProvider.get()
        )

    companion object {

        @JvmStatic
        fun create(
            module: DiagnosisModule,
            reasonsValidatorProvider: Provider<MultiSelectionValidator>,
            adviceValidatorProvider: Provider<SingleSelectionValidator>
        ): DiagnosisMapperFactory =
            DiagnosisMapperFactory(
                module,
                reasonsValidatorProvider,
                adviceValidatorProvider
            )

        // Throws NullPointerException with the message if the module returns null. Otherwise it
        // returns the mapper as built.
        fun provideDiagnosisMapper(
            module: DiagnosisModule,
            reasonsValidator: MultiSelectionValidator,
            adviceValidator: SingleSelectionValidator
        ): DiagnosisMapper =
            Preconditions.checkNotNull(
                module.provideDiagnosisMapper(reasonsValidator, adviceValidator),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}

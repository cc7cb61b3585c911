/*
 * Builds a DiagnosisReasonsViewModelFactory for Dagger from a DiagnosisModule and six injected
 * providers. get() resolves every provider and hands the values to
 * provideDiagnosisReasonsPresenter. That method delegates to
 * DiagnosisModule.provideDiagnosisReasonsPresenter, which constructs the view-model factory
 * directly from them. The class keeps no state beyond its constructor arguments, so each get()
 * resolves the providers again and returns a new instance.
 */
package com.zaltelor.mobile.diagnosis.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.l0.k.b.validation.DiagnosisMapper
import com.zaltelor.mobile.l0.k.b.viewmodel.DiagnosisReasonsViewModelFactory
import com.zaltelor.mobile.resolve.domain.AnalyticsQuestionsSource
import com.zaltelor.mobile.resolve.domain.ResolveReasonsSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The providers are stored unresolved. Whether two get() calls receive the same
 * AnalyticsQuestionsSource, ResolveReasonsSource or mapper depends on each provider's own scoping.
 */
class DiagnosisReasonsPresenterFactory(
    private val module: DiagnosisModule,
    private val reasonsUseCaseProvider: Provider<AnalyticsQuestionsSource>,
    private val setReasonsUseCaseProvider: Provider<ResolveReasonsSource>,
    private val diagnosisMapperProvider: Provider<DiagnosisMapper>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val resolveAnalyticsProvider: Provider<ResolveAnalytics>,
    private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<DiagnosisReasonsViewModelFactory> {

    /**
     * Resolution order follows the module method's parameter list. Adding or reordering a
     * dependency means changing the constructor, create and both provide methods together.
     */
    override fun get(): DiagnosisReasonsViewModelFactory =
        provideDiagnosisReasonsPresenter(
            module,
            reasonsUseCaseProvider.get(),
            setReasonsUseCaseProvider.get(),
            diagnosisMapperProvider.get(),
            schedulerProviderProvider.get(),
            resolveAnalyticsProvider.get(),
            resourceProviderProvider.get()
        )

    companion object {

        // Static entry point that only wraps its seven arguments in a new factory. No provider is
        // resolved until get().
        @JvmStatic
        fun create(
            module: DiagnosisModule,
            reasonsUseCaseProvider: Provider<AnalyticsQuestionsSource>,
            setReasonsUseCaseProvider: Provider<ResolveReasonsSource>,
            diagnosisMapperProvider: Provider<DiagnosisMapper>,
            schedulerProviderProvider: Provider<SchedulerProvider>,
            resolveAnalyticsProvider: Provider<ResolveAnalytics>,
            resourceProviderProvider: Provider<ResourceProvider>
        ): DiagnosisReasonsPresenterFactory =
            DiagnosisReasonsPresenterFactory(
                module,
                reasonsUseCaseProvider,
                setReasonsUseCaseProvider,
                diagnosisMapperProvider,
                schedulerProviderProvider,
                resolveAnalyticsProvider,
                resourceProviderProvider
            )

        // Works without a factory instance. Preconditions.checkNotNull throws NullPointerException
        // with the message if the module returns null, and otherwise returns the value unchanged.
        fun provideDiagnosisReasonsPresenter(
            module: DiagnosisModule,
            getDiagnosisReasonsUseCase: AnalyticsQuestionsSource,
            setDiagnosisReasonsUseCase: ResolveReasonsSource,
            diagnosisMapper: DiagnosisMapper,
            schedulerProvider: SchedulerProvider,
            resolveAnalytics: ResolveAnalytics,
            resourceProvider: ResourceProvider
        ): DiagnosisReasonsViewModelFactory =
            Preconditions.checkNotNull(
                module.provideDiagnosisReasonsPresenter(
                    getDiagnosisReasonsUseCase,
                    setDiagnosisReasonsUseCase,
                    diagnosisMapper,
                    schedulerProvider,
                    resolveAnalytics,
                    resourceProvider
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}

/*
 * Builds a DiagnosisAdviceViewModelFactory for Dagger from a DiagnosisModule and six injected
 * providers. Control runs from get() to provideDiagnosisAdvicePresenter and then to
 * DiagnosisModule.provideDiagnosisAdvicePresenter, which passes the six resolved values straight
 * into the DiagnosisAdviceViewModelFactory constructor. The class holds only its constructor
 * arguments and caches nothing, so each get() resolves every provider again and returns a new
 * view-model factory.
 */
package com.zaltelor.mobile.diagnosis.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.l0.k.b.validation.DiagnosisMapper
import com.zaltelor.mobile.l0.k.b.viewmodel.DiagnosisAdviceViewModelFactory
import com.zaltelor.mobile.resolve.domain.AdviceSource
import com.zaltelor.mobile.resolve.domain.QuestionsSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each Provider stays unresolved until get() runs. Whether repeated get() calls share dependency
 * instances depends on how each provider is scoped.
 */
class DiagnosisAdvicePresenterFactory(
    private val module: DiagnosisModule,
    private val adviceOptionsUseCaseProvider: Provider<QuestionsSource>,
    private val submitUseCaseProvider: Provider<AdviceSource>,
    private val diagnosisMapperProvider: Provider<DiagnosisMapper>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val resolveAnalyticsProvider: Provider<ResolveAnalytics>,
    private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<DiagnosisAdviceViewModelFactory> {

    /**
     * Providers are resolved in the module method's parameter order. A new dependency must go in
     * the matching position here, in create and in both provide methods.
     */
    override fun get(): DiagnosisAdviceViewModelFactory =
        provideDiagnosisAdvicePresenter(
            module,
            adviceOptionsUseCaseProvider.get(),
            submitUseCaseProvider.get(),
            diagnosisMapperProvider.get(),
            schedulerProviderProvider.get(),
            resolveAnalyticsProvider.get(),
            resourceProviderProvider.get()
        )

    companion object {

        // Static entry point that only wraps the seven arguments in a new factory. It resolves no
        // provider.
        @JvmStatic
        fun create(
            module: DiagnosisModule,
            adviceOptionsUseCaseProvider: Provider<QuestionsSource>,
            submitUseCaseProvider: Provider<AdviceSource>,
            diagnosisMapperProvider: Provider<DiagnosisMapper>,
            schedulerProviderProvider: Provider<SchedulerProvider>,
            resolveAnalyticsProvider: Provider<ResolveAnalytics>,
            resourceProviderProvider: Provider<ResourceProvider>
        ): DiagnosisAdvicePresenterFactory =
            DiagnosisAdvicePresenterFactory(
                module,
                adviceOptionsUseCaseProvider,
                submitUseCaseProvider,
                diagnosisMapperProvider,
                schedulerProviderProvider,
                resolveAnalyticsProvider,
                resourceProviderProvider
            )

        // Works without a factory instance. Preconditions.checkNotNull throws NullPointerException
        // with the message if the module returns null. Otherwise it returns the module's value
        // unchanged.
        fun provideDiagnosisAdvicePresenter(
            module: DiagnosisModule,
            getDiagnosisAdviceOptionsUseCase: QuestionsSource,
            submitCompletedDiagnosisUseCase: AdviceSource,
            diagnosisMapper: DiagnosisMapper,
            schedulerProvider: SchedulerProvider,
            resolveAnalytics: ResolveAnalytics,
            resourceProvider: ResourceProvider
        ): DiagnosisAdviceViewModelFactory =
            Preconditions.checkNotNull(
                module.provideDiagnosisAdvicePresenter(
                    getDiagnosisAdviceOptionsUseCase,
                    submitCompletedDiagnosisUseCase,
                    diagnosisMapper,
                    schedulerProvider,
                    resolveAnalytics,
                    resourceProvider
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}

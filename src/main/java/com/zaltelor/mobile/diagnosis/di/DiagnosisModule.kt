/*
 * Tells Dagger how to build the diagnosis objects: two selection validators, a DiagnosisMapper
 * that combines them, a DiagnosisReasonsViewModelFactory and a DiagnosisAdviceViewModelFactory.
 * The validators feed the mapper. The mapper, together with the data sources, SchedulerProvider,
 * ResolveAnalytics and ResourceProvider, feeds both view-model factories. None of these methods
 * carries a scope annotation, so each request runs the method again and builds a new object.
 */
package com.zaltelor.mobile.diagnosis.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.l0.k.b.validation.DefaultDiagnosisMapper
import com.zaltelor.mobile.l0.k.b.validation.DiagnosisMapper
import com.zaltelor.mobile.l0.k.b.validation.MultiSelectionValidator
import com.zaltelor.mobile.l0.k.b.validation.SingleSelectionValidator
import com.zaltelor.mobile.l0.k.b.viewmodel.DiagnosisAdviceViewModelFactory
import com.zaltelor.mobile.l0.k.b.viewmodel.DiagnosisReasonsViewModelFactory
import com.zaltelor.mobile.resolve.domain.AdviceSource
import com.zaltelor.mobile.resolve.domain.AnalyticsQuestionsSource
import com.zaltelor.mobile.resolve.domain.QuestionsSource
import com.zaltelor.mobile.resolve.domain.ResolveReasonsSource
import dagger.Module
import dagger.Provides

@Module
class DiagnosisModule {

    /**
     * Called through ReasonsValidatorFactory. Its result becomes the first argument of
     * provideDiagnosisMapper.
     */
    @Provides
    fun createReasonsValidator(): MultiSelectionValidator = MultiSelectionValidator()

    /**
     * Called through AdviceValidatorFactory. Its result becomes the mapper's second argument.
     */
    @Provides
    fun createAdviceValidator(): SingleSelectionValidator = SingleSelectionValidator()

    /**
     * Returns the DiagnosisMapper interface, so both view-model factories depend only on that
     * type. DefaultDiagnosisMapper receives the multi-selection validator first and the
     * single-selection validator second.
     */
    @Provides
    fun provideDiagnosisMapper(
        reasonsValidator: MultiSelectionValidator,
        adviceValidator: SingleSelectionValidator
    ): DiagnosisMapper = DefaultDiagnosisMapper(
        reasonsValidator,
        adviceValidator
    )

    /**
     * Forwards all six dependencies unchanged, in parameter order. The mapper is whatever
     * provideDiagnosisMapper returns for this request.
     */
    @Provides
    fun provideDiagnosisReasonsPresenter(
        getDiagnosisReasonsUseCase: AnalyticsQuestionsSource,
        setDiagnosisReasonsUseCase: ResolveReasonsSource,
        diagnosisMapper: DiagnosisMapper,
        schedulerProvider: SchedulerProvider,
        resolveAnalytics: ResolveAnalytics,
        resourceProvider: ResourceProvider
    ): DiagnosisReasonsViewModelFactory =
        DiagnosisReasonsViewModelFactory(
            getDiagnosisReasonsUseCase,
            setDiagnosisReasonsUseCase,
            diagnosisMapper,
            schedulerProvider,
            resolveAnalytics,
            resourceProvider
        )

    /**
     * Same shape as the reasons method, but takes QuestionsSource and AdviceSource in place of the
     * two reasons sources.
     */
    @Provides
    fun provideDiagnosisAdvicePresenter(
        getDiagnosisAdviceOptionsUseCase: QuestionsSource,
        submitCompletedDiagnosisUseCase: AdviceSource,
        diagnosisMapper: DiagnosisMapper,
        schedulerProvider: SchedulerProvider,
        resolveAnalytics: ResolveAnalytics,
        resourceProvider: ResourceProvider
    ): DiagnosisAdviceViewModelFactory =
        DiagnosisAdviceViewModelFactory(
            getDiagnosisAdviceOptionsUseCase,
            submitCompletedDiagnosisUseCase,
            diagnosisMapper,
            schedulerProvider,
            resolveAnalytics,
            resourceProvider
        )
}

/*
 * Declares how the four resolve-domain source interfaces are built. Each method wraps a
 * DiagnosisRepository in the matching implementation class, adding the mapper and crash reporter
 * where that source needs them. The methods keep no state and create a new object on every call,
 * and none carries a scope annotation, so each injection gets its own instance.
 */
package com.zaltelor.mobile.resolve.di2

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.resolve.domain.AdviceSource
import com.zaltelor.mobile.resolve.domain.AdviceSourceImpl
import com.zaltelor.mobile.resolve.domain.AnalyticsQuestionsSource
import com.zaltelor.mobile.resolve.domain.AnalyticsQuestionsSourceImpl
import com.zaltelor.mobile.resolve.domain.QuestionsSource
import com.zaltelor.mobile.resolve.domain.QuestionsSourceImpl
import com.zaltelor.mobile.resolve.domain.ResolveReasonsSource
import com.zaltelor.mobile.resolve.domain.ResolveReasonsSourceImpl
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import dagger.Module
import dagger.Provides

@Module
class ResolveModule {
    @Provides
    fun provideQuestionsSource(
        repository: DiagnosisRepository,
        mapper: ResolveDataMapper
    ): QuestionsSource = QuestionsSourceImpl(repository, mapper)

    /**
     * Only this source receives the CrashReporter, which it uses to report mapping failures.
     */
    @Provides
    fun provideAnalyticsQuestionsSource(
        repository: DiagnosisRepository,
        mapper: ResolveDataMapper,
        devAnalytics: CrashReporter
    ): AnalyticsQuestionsSource = AnalyticsQuestionsSourceImpl(repository, mapper, devAnalytics)

    @Provides
    fun provideResolveReasonsSource(repository: DiagnosisRepository): ResolveReasonsSource =
        ResolveReasonsSourceImpl(repository)

    @Provides
    fun provideAdviceSource(repository: DiagnosisRepository): AdviceSource =
        AdviceSourceImpl(repository)
}

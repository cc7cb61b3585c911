/*
 * Supplies AnalyticsQuestionsSource instances for injection. The constructor only stores the
 * module and three providers, so they are not read until get() runs. get() then resolves the
 * repository, mapper and crash reporter, in that order, and passes them to ResolveModule. The
 * companion helper checks the module's result for null before returning it, and create() only
 * wraps the constructor.
 */
package com.zaltelor.mobile.resolve.di2

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.resolve.domain.AnalyticsQuestionsSource
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AnalyticsQuestionsSourceFactory(
    private val module: ResolveModule,
    private val repositoryProvider: Provider<DiagnosisRepository>,
    private val mapperProvider: Provider<ResolveDataMapper>,
    private val devAnalyticsProvider: Provider<CrashReporter>
) : Factory<AnalyticsQuestionsSource> {

    companion object {
        @JvmStatic
        fun create(
            module: ResolveModule,
            repositoryProvider: Provider<DiagnosisRepository>,
            mapperProvider: Provider<ResolveDataMapper>,
            devAnalyticsProvider: Provider<CrashReporter>
        ): AnalyticsQuestionsSourceFactory =
            AnalyticsQuestionsSourceFactory(
                module,
                repositoryProvider,
                mapperProvider,
                devAnalyticsProvider
            )

        /**
         * This helper is static, so it can be called with concrete dependencies and no providers.
         * A null from the module raises NullPointerException carrying the message below.
         */
        fun provideAnalyticsQuestionsSource(
            module: ResolveModule,
            repository: DiagnosisRepository,
            mapper: ResolveDataMapper,
            devAnalytics: CrashReporter
        ): AnalyticsQuestionsSource = Preconditions.checkNotNull(
            module.provideAnalyticsQuestionsSource(repository, mapper, devAnalytics),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    /**
     * Each call yields a new AnalyticsQuestionsSourceImpl, because the module builds one per call.
     */
    override fun get(): AnalyticsQuestionsSource {
        return provideAnalyticsQuestionsSource(
            module,
            repositoryProvider.get(), mapperProvider.get(), devAnalyticsProvider.get())

    }
}

/*
 * Supplies a CorrectionsViewModelFactory to Dagger. On each get() it pulls a CorrectionsSource, a
 * CorrectionsMapper and a ReportAnalytics from their providers and passes them to
 * ReportContentModule.createInteractor. The static createFactory builds the factory from
 * providers. The static provideInteractor holds the null guard, so get() and direct static callers
 * share it.
 */
package com.zaltelor.mobile.reportcontent.di

import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.corrections.presentation.mapper.CorrectionsMapper
import com.zaltelor.mobile.report.corrections.presentation.viewmodel.CorrectionsViewModelFactory
import com.zaltelor.mobile.report.overview.corrections.source.CorrectionsSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportContentInteractorFactory(
    private val module: ReportContentModule,
    private val useCaseProvider: Provider<CorrectionsSource>,
    private val mapperProvider: Provider<CorrectionsMapper>,
    private val analyticsProvider: Provider<ReportAnalytics>
) : Factory<CorrectionsViewModelFactory> {

    /**
     * Each call resolves all three providers again, so whether instances are shared depends on how
     * those providers are scoped, not on this factory.
     */
    override fun get(): CorrectionsViewModelFactory {
        return provideInteractor(
                module = module,
                useCase = useCaseProvider.get(),
                correctionsMapper = mapperProvider.get(),
                analytics = analyticsProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun createFactory(
            module: ReportContentModule,
            useCaseProvider: Provider<CorrectionsSource>,
            mapperProvider: Provider<CorrectionsMapper>,
            analyticsProvider: Provider<ReportAnalytics>
        ): ReportContentInteractorFactory {
            // Only stores the providers; nothing is resolved until get() is called.
            return ReportContentInteractorFactory(module, useCaseProvider, mapperProvider, analyticsProvider)
        }

        fun provideInteractor(
            module: ReportContentModule,
            useCase: CorrectionsSource,
            correctionsMapper: CorrectionsMapper,
            analytics: ReportAnalytics
        ): CorrectionsViewModelFactory {
            // checkNotNull throws a NullPointerException with this message if the module returns
            // null. The shown createInteractor returns a freshly constructed object, so the guard
            // cannot trip for it.
            return Preconditions.checkNotNull(module.createInteractor(useCase, correctionsMapper, analytics), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

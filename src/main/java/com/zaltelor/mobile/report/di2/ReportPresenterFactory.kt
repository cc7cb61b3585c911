/*
 * Builds ReportDetailViewModelFactory instances for the dependency graph. On each get it takes a
 * DetailRepository, a ReportDetailMapper and ReportAnalytics from the stored providers and hands
 * them through the static helper to ReportModule.providePresenter, which throws if the module
 * returns null.
 */
package com.zaltelor.mobile.report.di2

import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.k0.k.h.detail.DetailRepository
import com.zaltelor.mobile.report.personal.presentation.detail.mapper.ReportDetailMapper
import com.zaltelor.mobile.report.personal.detail.presenter.ReportDetailViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportPresenterFactory(
        private val module: ReportModule,
        private val param0: Provider<DetailRepository>,
        private val param1: Provider<ReportDetailMapper>,
        private val param2: Provider<ReportAnalytics>
) : Factory<ReportDetailViewModelFactory> {
    /**
     * Providers are resolved on every call, in the same order as the module method's parameters,
     * and nothing is cached between calls.
     */
    override fun get(): ReportDetailViewModelFactory {
        return providePresenter(module, param0.get(), param1.get(), param2.get())
    }

    companion object {
        @JvmStatic
        fun create(
                module: ReportModule,
                param0: Provider<DetailRepository>,
                param1: Provider<ReportDetailMapper>,
                param2: Provider<ReportAnalytics>
        ): ReportPresenterFactory = ReportPresenterFactory(module, param0, param1, param2)

        /**
         * Can be called without a factory instance when the caller already holds the three
         * dependencies.
         */
        fun providePresenter(
                module: ReportModule,
                param0: DetailRepository,
                param1: ReportDetailMapper,
                param2: ReportAnalytics
        ): ReportDetailViewModelFactory {
            return Preconditions.checkNotNull(module.providePresenter(param0, param1, param2), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

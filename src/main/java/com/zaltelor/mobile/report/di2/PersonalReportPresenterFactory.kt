/*
 * Builds ReportPersonalPresenter instances for the dependency graph. The factory holds one
 * provider per dependency and resolves all three on every get call. It then passes them through
 * the static helper to ReportModule.providePersonalPresenter, and the helper rejects a null
 * result.
 */
package com.zaltelor.mobile.report.di2

import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.k0.k.h.detail.PersonalRepository
import com.zaltelor.mobile.report.personal.presentation.overview.mapper.OverviewMapper
import com.zaltelor.mobile.report.personal.presentation.overview.presenter.ReportPersonalPresenter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PersonalReportPresenterFactory(
        private val module: ReportModule,
        private val param0: Provider<PersonalRepository>,
        private val param1: Provider<OverviewMapper>,
        private val param2: Provider<ReportAnalytics>
) : Factory<ReportPersonalPresenter> {
    /**
     * Providers are read in the module method's parameter order (repository, mapper, analytics).
     * Each call asks them again, so whether instances are shared depends on those providers, and
     * the factory keeps no presenter between calls.
     */
    override fun get(): ReportPersonalPresenter {
        return providePersonalPresenter(module, param0.get(), param1.get(), param2.get())
    }

    companion object {
        @JvmStatic
        fun create(
                module: ReportModule,
                param0: Provider<PersonalRepository>,
                param1: Provider<OverviewMapper>,
                param2: Provider<ReportAnalytics>
        ): PersonalReportPresenterFactory =
                PersonalReportPresenterFactory(module, param0, param1, param2)

        fun providePersonalPresenter(
                module: ReportModule,
                param0: PersonalRepository,
                param1: OverviewMapper,
                param2: ReportAnalytics
        ): ReportPersonalPresenter {
            return Preconditions.checkNotNull(module.providePersonalPresenter(param0, param1, param2), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

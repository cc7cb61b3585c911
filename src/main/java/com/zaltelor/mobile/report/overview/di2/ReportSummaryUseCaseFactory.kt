/*
 * Supplies the OverviewSource binding with the same three inputs as the AccountDetailSource
 * factory. The module and the repository, mapper and scheduler providers are stored at create()
 * and resolved in that order on each get(). The values go to the module's
 * provideReportSummaryUseCase, and the static helper turns a null result into a
 * NullPointerException.
 */
package com.zaltelor.mobile.report.overview.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.domain.OverviewSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportSummaryUseCaseFactory(
    private val module: ReportOverviewModule,
    private val repositoryProvider: Provider<ReportRepository>,
    private val mapperProvider: Provider<ReportOverviewDataMapper>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<OverviewSource> {
    /**
     * No result is cached, so each get() makes the module build a new OverviewSourceImpl from
     * freshly fetched inputs.
     */
    override fun get(): OverviewSource {
        return provideReportSummaryUseCase(
            module,
            repositoryProvider.get(),
            mapperProvider.get(),
            schedulerProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ReportOverviewModule,
            repositoryProvider: Provider<ReportRepository>,
            mapperProvider: Provider<ReportOverviewDataMapper>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): ReportSummaryUseCaseFactory {
            return ReportSummaryUseCaseFactory(
                module,
                repositoryProvider,
                mapperProvider,
                schedulerProviderProvider
            )
        }

        fun provideReportSummaryUseCase(
            instance: ReportOverviewModule,
            repository: ReportRepository,
            mapper: ReportOverviewDataMapper,
            schedulerProvider: SchedulerProvider
        ): OverviewSource {
            // checkNotNull passes a non-null value through unchanged and otherwise throws with the
            // message below.
            return Preconditions.checkNotNull(
                instance.provideReportSummaryUseCase(
                    repository,
                    mapper,
                    schedulerProvider
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

/*
 * Supplies the AccountDetailSource binding, which needs three inputs. The factory keeps
 * ReportOverviewModule plus providers for the repository, the mapper and the scheduler provider.
 * On each get() it pulls one value from each provider in that order, then calls the module's
 * provideReportOverviewUseCase. The static helper wraps that call in a null check.
 */
package com.zaltelor.mobile.report.overview.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.domain.AccountDetailSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Providers are stored unresolved, so building the factory never touches the repository, mapper or
 * scheduler provider; they are fetched only when get() runs.
 */
class ReportOverviewUseCaseFactory(
    private val module: ReportOverviewModule,
    private val repositoryProvider: Provider<ReportRepository>,
    private val mapperProvider: Provider<ReportOverviewDataMapper>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<AccountDetailSource> {
    override fun get(): AccountDetailSource {
        return provideReportOverviewUseCase(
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
        ): ReportOverviewUseCaseFactory {
            return ReportOverviewUseCaseFactory(
                module,
                repositoryProvider,
                mapperProvider,
                schedulerProviderProvider
            )
        }

        fun provideReportOverviewUseCase(
            instance: ReportOverviewModule,
            repository: ReportRepository,
            mapper: ReportOverviewDataMapper,
            schedulerProvider: SchedulerProvider
        ): AccountDetailSource {
            // If the module returns null, checkNotNull throws a NullPointerException with the
            // message below instead of passing null on.
            return Preconditions.checkNotNull(
                instance.provideReportOverviewUseCase(
                    repository,
                    mapper,
                    schedulerProvider
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

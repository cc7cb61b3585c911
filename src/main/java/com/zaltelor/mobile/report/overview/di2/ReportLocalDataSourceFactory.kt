/*
 * Supplies the ReportAvailabilitySource binding. The factory holds ReportOverviewModule and a
 * ReportRepository provider, resolves the repository only when get() runs, and delegates to the
 * module's provideReportLocalDataSource through the static helper.
 */
package com.zaltelor.mobile.report.overview.di2

import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.domain.ReportAvailabilitySource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportLocalDataSourceFactory(
    private val module: ReportOverviewModule,
    private val repositoryProvider: Provider<ReportRepository>
) : Factory<ReportAvailabilitySource> {
    override fun get(): ReportAvailabilitySource {
        return provideReportLocalDataSource(
            module,
            repositoryProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ReportOverviewModule,
            repositoryProvider: Provider<ReportRepository>
        ): ReportLocalDataSourceFactory {
            return ReportLocalDataSourceFactory(
                module,
                repositoryProvider
            )
        }

        fun provideReportLocalDataSource(
            instance: ReportOverviewModule,
            repository: ReportRepository
        ): ReportAvailabilitySource {
            // Preconditions.checkNotNull throws a NullPointerException carrying this message if
            // the module hands back null, so a caller of get() either receives an object or fails
            // at this point.
            return Preconditions.checkNotNull(
                instance.provideReportLocalDataSource(repository),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

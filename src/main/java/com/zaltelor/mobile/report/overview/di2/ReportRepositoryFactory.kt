/*
 * Supplies the ReportRefresher binding. When get() runs, the module's provideReportRepository
 * wraps the repository fetched from repositoryProvider, and the static helper rejects a null
 * result.
 */
package com.zaltelor.mobile.report.overview.di2

import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.domain.ReportRefresher
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportRepositoryFactory(
    private val module: ReportOverviewModule,
    private val repositoryProvider: Provider<ReportRepository>
) : Factory<ReportRefresher> {
    /**
     * The value returned is the ReportRefresher built by the module; the ReportRepository pulled
     * here is only its input.
     */
    override fun get(): ReportRefresher {
        return provideReportRepository(
            module,
            repositoryProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ReportOverviewModule,
            repositoryProvider: Provider<ReportRepository>
        ): ReportRepositoryFactory {
            return ReportRepositoryFactory(
                module,
                repositoryProvider
            )
        }

        /**
         * Being in the companion, this can be called without a factory instance, given a module
         * and an already resolved repository.
         */
        fun provideReportRepository(
            instance: ReportOverviewModule,
            repository: ReportRepository
        ): ReportRefresher {
            return Preconditions.checkNotNull(
                instance.provideReportRepository(repository),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

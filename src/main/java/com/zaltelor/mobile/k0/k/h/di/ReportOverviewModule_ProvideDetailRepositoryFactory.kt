package com.zaltelor.mobile.k0.k.h.di

import com.zaltelor.mobile.k0.k.h.detail.DetailRepository
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger Factory that supplies DetailRepository: each get() resolves both Providers and passes the
 * results to ReportOverviewModule.provideDetailRepository. create only stores the module and
 * Providers, so nothing is resolved until get() runs, and each get() yields a new repository.
 */
class ReportOverviewModule_ProvideDetailRepositoryFactory(
    private val module: ReportOverviewModule,
    private val param0: Provider<ReportRepository>,
    private val param1: Provider<ReportOverviewDataMapper>
) : Factory<DetailRepository> {
    override fun get(): DetailRepository {
        return Companion.provideDetailRepository(module, param0.get(), param1.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: ReportOverviewModule,
            param0: Provider<ReportRepository>,
            param1: Provider<ReportOverviewDataMapper>
        ): ReportOverviewModule_ProvideDetailRepositoryFactory {
            return ReportOverviewModule_ProvideDetailRepositoryFactory(module, param0, param1)
        }

        /**
         * Shared by get() and by callers that already hold resolved dependencies; if the module
         * returns null, this throws NullPointerException with the given message instead of
         * returning it.
         */
        fun provideDetailRepository(
            module: ReportOverviewModule,
            param0: ReportRepository,
            param1: ReportOverviewDataMapper
        ): DetailRepository {
            val detailRepository = module.provideDetailRepository(param0, param1)
            Preconditions.checkNotNull(detailRepository, "Cannot return null from a non-@Nullable @Provides method")
            return detailRepository
        }
    }
}

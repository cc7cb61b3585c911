package com.zaltelor.mobile.k0.k.h.di

import com.zaltelor.mobile.k0.k.h.detail.PersonalRepository
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger Factory for PersonalRepository that resolves the ReportRepository and mapper Providers
 * afresh on every get() and passes them to ReportOverviewModule.providePersonalRepository.
 * Building the factory through create resolves nothing, and each get() returns a newly constructed
 * repository.
 */
class ReportOverviewModule_ProvidePersonalRepositoryFactory(
    private val module: ReportOverviewModule,
    private val param0: Provider<ReportRepository>,
    private val param1: Provider<ReportOverviewDataMapper>
) : Factory<PersonalRepository> {
    override fun get(): PersonalRepository {
        return Companion.providePersonalRepository(module, param0.get(), param1.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: ReportOverviewModule,
            param0: Provider<ReportRepository>,
            param1: Provider<ReportOverviewDataMapper>
        ): ReportOverviewModule_ProvidePersonalRepositoryFactory {
            return ReportOverviewModule_ProvidePersonalRepositoryFactory(module, param0, param1)
        }

        /**
         * Used by get() once its dependencies are resolved; a null result from the module throws
         * NullPointerException carrying the message below, so callers never receive null.
         */
        fun providePersonalRepository(
            module: ReportOverviewModule,
            param0: ReportRepository,
            param1: ReportOverviewDataMapper
        ): PersonalRepository {
            val personalRepository = module.providePersonalRepository(param0, param1)
            Preconditions.checkNotNull(personalRepository, "Cannot return null from a non-@Nullable @Provides method")
            return personalRepository
        }
    }
}

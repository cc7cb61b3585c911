/*
 * Dagger factory that produces a ResultsRepository by pulling each dependency from its Provider
 * and passing them to ResultsRepositoryModule.provideRepository. create or the constructor
 * captures the module and three providers. On every call, get resolves the providers in the order
 * repository, mapper, scheduler, then delegates to the static provideRepository, which null-checks
 * the module's result.
 */
package com.zaltelor.mobile.offers.results.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.results.repository2.ResultsRepository
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResultsRepositoryModule_Factory : Factory<ResultsRepository> {

    private val module: ResultsRepositoryModule
    private val repositoryProvider: Provider<OfferRepository>
    private val mapperProvider: Provider<ResultsDataMapper>
    private val schedulerProvider: Provider<SchedulerProvider>

    constructor(
        module: ResultsRepositoryModule,
        param0: Provider<OfferRepository>,
        param1: Provider<ResultsDataMapper>,
        param2: Provider<SchedulerProvider>
    ) {
        this.module = module
        // param0, param1 and param2 map by position to the repository, mapper and scheduler
        // providers; their differing generic types keep a swapped assignment from compiling.
        this.repositoryProvider = param0
        this.mapperProvider = param1
        this.schedulerProvider = param2
    }

    /**
     * Nothing is cached, so each get queries the providers again and builds a new repository.
     */
    override fun get(): ResultsRepository {
        return provideRepository(
            module,
            repositoryProvider.get(),
            mapperProvider.get(),
            schedulerProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            module: ResultsRepositoryModule,
            param0: Provider<OfferRepository>,
            param1: Provider<ResultsDataMapper>,
            param2: Provider<SchedulerProvider>
        ): ResultsRepositoryModule_Factory {
            return ResultsRepositoryModule_Factory(
                module,
                param0,
                param1,
                param2
            )
        }

        fun provideRepository(
            module: ResultsRepositoryModule,
            param0: OfferRepository,
            param1: ResultsDataMapper,
            param2: SchedulerProvider
        ): ResultsRepository {
            // A null from the module raises NullPointerException with the fixed message instead of
            // being returned.
            return Preconditions.checkNotNull(
                module.provideRepository(param0, param1, param2),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

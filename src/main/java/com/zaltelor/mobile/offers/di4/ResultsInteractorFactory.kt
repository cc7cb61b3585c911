/*
 * Supplies a ResultsRepository to the Dagger graph from three providers: the offer repository, the
 * results mapper and the scheduler provider. The factory stores the providers at construction and
 * resolves none of them until get() runs. The companion's create is the static entry point. Its
 * provideResultsInteractor forwards the resolved values to OffersModule and rejects a null result.
 */
package com.zaltelor.mobile.offers.di4

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.results.repository.ResultsRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResultsInteractorFactory(
    private val module: OffersModule,
    private val repositoryProvider: Provider<OfferRepository>,
    private val mapperProvider: Provider<ResultsDataMapper>,
    private val schedulerProvider: Provider<SchedulerProvider>,
) : Factory<ResultsRepository> {

    /**
     * Resolves the providers in parameter order on every call: repository, mapper, then scheduler.
     * When the mapper provider is a ResultsDataMapperFactory, this is also the point where a new
     * ResultsDataMapper gets built.
     */
    override fun get(): ResultsRepository {
        return provideResultsInteractor(
            module,
            repositoryProvider.get(),
            mapperProvider.get(),
            schedulerProvider.get(),
        )
    }

    companion object ResultsInteractorFactoryHelper {

        @JvmStatic
        fun create(
            module: OffersModule,
            repositoryProvider: Provider<OfferRepository>,
            mapperProvider: Provider<ResultsDataMapper>,
            schedulerProvider: Provider<SchedulerProvider>,
        ): ResultsInteractorFactory {
            return ResultsInteractorFactory(
                module,
                repositoryProvider,
                mapperProvider,
                schedulerProvider,
            )
        }

        fun provideResultsInteractor(
            module: OffersModule,
            repository: OfferRepository,
            mapper: ResultsDataMapper,
            scheduler: SchedulerProvider,
        ): ResultsRepository {
            // Enforces the module's non-null contract: a null ResultsRepository raises
            // NullPointerException with the message below.
            return Preconditions.checkNotNull(
                module.provideResultsInteractor(repository, mapper, scheduler),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

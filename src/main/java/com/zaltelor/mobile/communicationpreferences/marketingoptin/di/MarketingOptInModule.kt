/*
 * Declares how the marketing opt-in pieces are built: the Retrofit bound under the
 * UserScopedMobileApi qualifier yields the API, and the API plus a SchedulerProvider yield a
 * CachedMarketingOptInRepository. That repository, with a DtoToDataMapper, yields a
 * MarketingOptInInteractor exposed as MarketingOptInUseCase. None of these methods carries a scope
 * annotation, so each request builds new instances.
 */
package com.zaltelor.mobile.communicationpreferences.marketingoptin.di

import com.zaltelor.mobile.marketingoptin.domain.MarketingOptInInteractor
import com.zaltelor.mobile.marketingoptin.domain.MarketingOptInUseCase
import com.zaltelor.mobile.marketingoptin.domain.mapper.DtoToDataMapper
import com.zaltelor.mobile.marketingoptin.repository.CachedMarketingOptInRepository
import com.zaltelor.mobile.marketingoptin.repository.MarketingOptInApi
import com.zaltelor.mobile.marketingoptin.repository.MarketingOptInRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class MarketingOptInModule {

    @Provides
    fun provideMarketingOptInUseCase(
        repository: MarketingOptInRepository,
        mapper: DtoToDataMapper
    ): MarketingOptInUseCase {
        return MarketingOptInInteractor(
            repository = repository,
            mapper = mapper
        )
    }

    @Provides
    fun provideMarketingOptInApi(@UserScopedMobileApi retrofit: Retrofit): MarketingOptInApi {
        return retrofit.create(MarketingOptInApi::class.java)
    }

    @Provides
    fun provideMapper() = DtoToDataMapper()

    /**
     * The cached implementation is returned as the MarketingOptInRepository interface, so the use
     * case sees only the interface.
     */
    @Provides
    fun provideMarketingOptInRepository(
        marketingOptInApi: MarketingOptInApi,
        schedulerProvider: SchedulerProvider
    ): MarketingOptInRepository {
        return CachedMarketingOptInRepository(
            marketingOptInApi = marketingOptInApi,
            schedulerProvider = schedulerProvider
        )
    }

}

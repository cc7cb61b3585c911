package com.zaltelor.mobile.offers.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.action.mapper.CtaDataMapperImpl
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.repository.OfferRepositoryImpl
import com.zaltelor.mobile.offers.repository.ProductListSource
import com.zaltelor.mobile.offers.repository.ProductListSourceImpl
import com.zaltelor.mobile.offers.repository.remote.OffersApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Every binding here is unscoped, so each injection gets a fresh instance; two callers never share
 * a repository or mapper.
 */
@Module
class OffersModule {
    @Provides
    fun provideOffersApi(retrofit: Retrofit): OffersApi {
        // Retrofit builds the OffersApi implementation from the interface's annotations, using
        // whatever base URL and converters the injected Retrofit carries.
        return retrofit.create(OffersApi::class.java)
    }

    @Provides
    fun provideConfig(): CtaDataMapper {
        return CtaDataMapperImpl()
    }

    /**
     * ProductListSource and OfferRepository are built from the same api and scheduler.
     */
    @Provides
    fun provideOffersService(
        api: OffersApi,
        scheduler: SchedulerProvider
    ): ProductListSource {
        return ProductListSourceImpl(api, scheduler)
    }

    @Provides
    fun provideOffersUseCase(
        api: OffersApi,
        scheduler: SchedulerProvider
    ): OfferRepository {
        return OfferRepositoryImpl(api, scheduler)
    }
}

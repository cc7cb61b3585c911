package com.zaltelor.mobile.offers.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.csapi.di.UserScoped
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.action.mapper.CtaDataMapperImpl
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.repository.OfferRepositoryImpl
import com.zaltelor.mobile.offers.repository.ProductListSource
import com.zaltelor.mobile.offers.repository.ProductListSourceImpl
import com.zaltelor.mobile.offers.remote.adapters.ProductPickerApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Installed in the user scope: the offers repository, and so its results cache, is one per
 * session; the other bindings are unscoped, so each injection gets a fresh instance.
 */
@Module
class OffersModule {
    @Provides
    fun provideOffersApi(@UserScopedMobileApi retrofit: Retrofit): ProductPickerApi {
        // Retrofit builds the ProductPickerApi implementation from the interface's annotations, using
        // whatever base URL and converters the injected Retrofit carries.
        return retrofit.create(ProductPickerApi::class.java)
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
        api: ProductPickerApi,
        scheduler: SchedulerProvider
    ): ProductListSource {
        return ProductListSourceImpl(api, scheduler)
    }

    @UserScoped
    @Provides
    fun provideOffersUseCase(
        api: ProductPickerApi,
        scheduler: SchedulerProvider
    ): OfferRepository {
        return OfferRepositoryImpl(api, scheduler)
    }
}

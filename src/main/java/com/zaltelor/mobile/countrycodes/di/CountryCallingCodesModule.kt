/*
 * Declares how the country calling codes chain is wired: a Retrofit yields the API, the API and a
 * SchedulerProvider yield a caching source, and that source plus a mapper and a SchedulerProvider
 * yield the use case. None of the methods carry a scope annotation, so Dagger creates a new object
 * for each request.
 */
package com.zaltelor.mobile.countrycodes.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.countrycodes.CachingCountryCallingCodesSource
import com.zaltelor.mobile.countrycodes.CountryCallingCodesSource
import com.zaltelor.mobile.countrycodes.api.CountryCallingCodesApi
import com.zaltelor.mobile.countrycallingcodes.domain.usecase.CountryCallingCodesUseCaseImpl
import com.zaltelor.mobile.countrycallingcodes.domain.usecase.GetCountryCallingCodesUseCase
import com.zaltelor.mobile.countrycallingcodes.domain.mapper.CountryCallingCodesMapper
import com.zaltelor.mobile.countrycallingcodes.domain.mapper.CountryCallingCodesMapperImpl
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class CountryCallingCodesModule {

    /**
     * The qualifier picks the Retrofit bound under UserScopedMobileApi; create returns a proxy
     * that implements the interface with that client's configuration.
     */
    @Provides
    fun provideCountryCallingCodesApi(@UserScopedMobileApi retrofit: Retrofit): CountryCallingCodesApi =
        retrofit.create(CountryCallingCodesApi::class.java)

    @Provides
    fun provideCountryCallingCodesMapper(): CountryCallingCodesMapper {
        return CountryCallingCodesMapperImpl()
    }

    @Provides
    fun provideCountryCallingCodesRepository(
        countryCallingCodesApi: CountryCallingCodesApi,
        schedulerProvider: SchedulerProvider
    ): CountryCallingCodesSource {
        return CachingCountryCallingCodesSource(countryCallingCodesApi, schedulerProvider)
    }

    /**
     * The source arrives typed as CountryCallingCodesSource, so the use case is wired to
     * CachingCountryCallingCodesSource without naming it.
     */
    @Provides
    fun provideCountryCallingCodesUseCase(
        countryCallingCodesRepository: CountryCallingCodesSource,
        countryCallingCodesMapper: CountryCallingCodesMapper,
        schedulerProvider: SchedulerProvider
    ): GetCountryCallingCodesUseCase {
        return CountryCallingCodesUseCaseImpl(countryCallingCodesRepository, countryCallingCodesMapper, schedulerProvider)
    }
}

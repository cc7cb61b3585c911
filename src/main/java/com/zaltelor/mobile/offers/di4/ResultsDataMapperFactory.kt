/*
 * Supplies a ResultsDataMapper to the Dagger graph. Each get() takes a CtaDataMapper from its
 * provider and hands it to OffersModule.provideResultsDataMapper. The companion's create builds
 * the factory from the module and the provider, and its helper wraps the module call in a null
 * check.
 */
package com.zaltelor.mobile.offers.di4

import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResultsDataMapperFactory(
    private val module: OffersModule,
    private val ctaDataMapperProvider: Provider<CtaDataMapper>,
) : Factory<ResultsDataMapper> {

    override fun get(): ResultsDataMapper {
        // The provider is asked again on every call, so whether the CtaDataMapper is reused
        // depends on how it is bound, not on this class.
        return provideResultsDataMapper(module, ctaDataMapperProvider.get())
    }

    companion object ResultsDataMapperFactoryHelper {

        @JvmStatic
        fun create(
            module: OffersModule,
            ctaDataMapperProvider: Provider<CtaDataMapper>,
        ): ResultsDataMapperFactory {
            return ResultsDataMapperFactory(module, ctaDataMapperProvider)
        }

        fun provideResultsDataMapper(
            module: OffersModule,
            ctaDataMapper: CtaDataMapper,
        ): ResultsDataMapper {
            return Preconditions.checkNotNull(
                module.provideResultsDataMapper(ctaDataMapper),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

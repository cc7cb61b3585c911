/*
 * Dagger Factory for MarketViewDataMapper. get delegates to the static
 * provideMarketViewDataMapper, which calls the module's provider and fails with the given message
 * if that returns null. create is the static way to build the factory, and it only wraps the
 * module.
 */
package com.zaltelor.mobile.signup.di

import com.zaltelor.mobile.signup.view.mapper.MarketViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class MarketViewDataMapperFactory(private val module: MarketModule) : Factory<MarketViewDataMapper> {
    override fun get(): MarketViewDataMapper {
        return provideMarketViewDataMapper(module)
    }

    companion object {
        @JvmStatic
        fun create(module: MarketModule): MarketViewDataMapperFactory {
            return MarketViewDataMapperFactory(module)
        }

        @JvmStatic
        fun provideMarketViewDataMapper(module: MarketModule): MarketViewDataMapper {
            return Preconditions.checkNotNull(module.provideMarketViewDataMapper(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

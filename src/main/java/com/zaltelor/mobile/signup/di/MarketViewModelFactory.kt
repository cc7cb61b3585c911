/*
 * Dagger Factory for MarketViewModel. Each get call takes a mapper and a resource provider from
 * their Providers and passes them to the module's provideMarketViewModel, and
 * Preconditions.checkNotNull rejects a null result. Because the module's providers are unscoped,
 * each get yields a new view model.
 */
package com.zaltelor.mobile.signup.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.market.switchmap.MarketViewModel
import com.zaltelor.mobile.signup.view.mapper.MarketViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MarketViewModelFactory(
    private val module: MarketModule,
    private val mapperProvider: Provider<MarketViewDataMapper>,
    private val resourceProvider: Provider<ResourceProvider>
) : Factory<MarketViewModel> {
    override fun get(): MarketViewModel {
        // The Providers are read only here, on each get call, not when the factory is built.
        return provideMarketViewModel(module, mapperProvider.get(), resourceProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: MarketModule,
                   mapperProvider: Provider<MarketViewDataMapper>,
                   resourceProvider: Provider<ResourceProvider>): MarketViewModelFactory {
            return MarketViewModelFactory(module, mapperProvider, resourceProvider)
        }

        fun provideMarketViewModel(
            module: MarketModule,
            marketViewDataMapper: MarketViewDataMapper,
            resourceProvider: ResourceProvider
        ): MarketViewModel {
            return Preconditions.checkNotNull(
                module.provideMarketViewModel(marketViewDataMapper, resourceProvider),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

/*
 * Dagger module that builds the market view-data mapper and MarketViewModel. Neither provider is
 * scoped, so each injection creates a new instance, and the view model receives whatever mapper
 * Dagger supplies.
 */
package com.zaltelor.mobile.signup.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.market.switchmap.MarketViewModel
import com.zaltelor.mobile.signup.view.mapper.MarketViewDataMapper
import dagger.Module
import dagger.Provides

@Module
class MarketModule {

    @Provides
    fun provideMarketViewDataMapper() = MarketViewDataMapper()

    @Provides
    fun provideMarketViewModel(
        marketViewDataMapper: MarketViewDataMapper,
        resourceProvider: ResourceProvider
    ): MarketViewModel = MarketViewModel(marketViewDataMapper, resourceProvider)
}

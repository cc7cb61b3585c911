/*
 * Builds feature flags for whichever market the market manager currently reports, creating a new
 * per-market config on each call, so nothing is cached.
 */
package com.zaltelor.mobile.market.config

import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.market.domain.data.MarketInfo
import com.zaltelor.mobile.market4.FeatureFlags

class MarketConfigResolver(private val marketProvider: MarketManager) {

    private fun selectConfig(market: MarketInfo.Market): FeatureFlags {
        // As a when expression without else, it must cover every Market value to compile.
        return when (market) {
            MarketInfo.Market.GB -> GbMarketConfig().config
            MarketInfo.Market.ZA -> ZaMarketConfig().config
            MarketInfo.Market.AU -> AuMarketConfig().config
        }
    }

    fun resolveConfig(): FeatureFlags = selectConfig(marketProvider.getMarket())
}

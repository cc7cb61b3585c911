/*
 * Defers the lookup and the save until subscription. If getByMarketName returns null, the !!
 * throws, and fromAction delivers that exception as onError.
 */
package com.zaltelor.mobile.market3

import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.market.domain.data.MarketInfo
import io.reactivex.Completable

class MarketSelectorImpl(
    private val marketProvider: MarketManager
) : MarketSelector {

    override fun selectMarket(marketId: String): Completable {
        return Completable.fromAction {
            val market = MarketInfo.Market.getByMarketName(marketId)!!
            marketProvider.saveMarket(market)
        }
    }
}

/*
 * Maps every MarketInfo.Market value to view data through the mapper, orders the list by each
 * item's resolved title string, and returns it as a new mutable ArrayList.
 */
package com.zaltelor.mobile.signup.view.market

import com.zaltelor.mobile.core.market.domain.data.MarketInfo
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.signup.view.data.MarketViewData
import com.zaltelor.mobile.signup.view.mapper.MarketViewDataMapper
import javax.inject.Inject

class MarketSorter
@Inject constructor(private val marketViewDataMapper: MarketViewDataMapper,
            private val resourceProvider: ResourceProvider) {

    fun sortMarkets(): ArrayList<MarketViewData> {
        // Titles are compared with String.compareTo, so order follows character codes rather than
        // locale collation, and items with equal titles keep the mapper's order.
        val markets = marketViewDataMapper.toViewDataList(MarketInfo.Market.values()).sortedBy {
            resourceProvider.getString(it.titleRes)
        }
        return ArrayList(markets)
    }
}

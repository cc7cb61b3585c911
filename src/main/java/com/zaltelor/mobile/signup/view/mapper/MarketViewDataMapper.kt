/*
 * Maps each domain Market to its code, icon and title. The when has no else branch and is used as
 * a value, so adding a Market without a matching branch stops compilation.
 */
package com.zaltelor.mobile.signup.view.mapper

import com.zaltelor.mobile.core.market.domain.data.MarketInfo.Market
import com.zaltelor.mobile.resources10.DrawableResources
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.signup.view.data.MarketViewData

class MarketViewDataMapper {

    fun toViewData(market: Market): MarketViewData {
        return when (market) {
            // GB is given the code "UK" rather than "GB", unlike ZA and AU, whose codes match
            // their names.
            Market.GB -> MarketViewData(
                code = "UK",
                drawableRes = DrawableResources.ic_market_gb,
                titleRes = StringIds.market_gb
            )
            Market.ZA -> MarketViewData(
                code = "ZA",
                drawableRes = DrawableResources.ic_market_za,
                titleRes = StringIds.market_za
            )
            Market.AU -> MarketViewData(
                code = "AU",
                drawableRes = DrawableResources.ic_market_au,
                titleRes = StringIds.market_au
            )
        }
    }

    /**
     * Keeps the input's order and size, so an empty array gives an empty list.
     */
    fun toViewDataList(marketArray: Array<Market>): List<MarketViewData> {
        return marketArray.map(::toViewData)
    }
}

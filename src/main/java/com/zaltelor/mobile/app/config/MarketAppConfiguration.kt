/*
 * Supplies Blueshift configuration: a fixed notification icon and the Blueshift key for the
 * current market.
 */
package com.zaltelor.mobile.app.config

import com.zaltelor.mobile.analytics.R
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.market.domain.data.MarketInfo
import com.zaltelor.mobile.core.provider.BuildInfoProvider

class MarketAppConfiguration (private val marketProvider: MarketManager, private val buildInfoProvider: BuildInfoProvider) : AppConfiguration {

    override fun getIconResId() : Int {
        return R.drawable.notification_icon
    }

    /**
     * This when has no else branch, so these three markets cover the enum. The market is read on
     * each call, so a market change is picked up next time.
     */
    override fun getKey(): String = when (marketProvider.getMarket()) {
        MarketInfo.Market.GB -> buildInfoProvider.getGbBlueshiftKey()
        MarketInfo.Market.ZA -> buildInfoProvider.getZaBlueshiftKey()
        MarketInfo.Market.AU -> buildInfoProvider.getAuBlueshiftKey()
    }
}

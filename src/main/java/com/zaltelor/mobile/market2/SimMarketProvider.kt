/*
 * Derives a market from the SIM's country ISO code, if any.
 */
package com.zaltelor.mobile.market2

import android.telephony.TelephonyManager
import com.zaltelor.mobile.core.market.domain.data.MarketInfo

class SimMarketProvider(
    telephonyManager: TelephonyManager?
) {
    /**
     * Null when there is no TelephonyManager or no SIM country; otherwise getByCountryIso decides.
     */
    val market: MarketInfo.Market? = telephonyManager?.simCountryIso?.let {
        MarketInfo.Market.getByCountryIso(it)
    }
}

/*
 * Maps each MarketInfo.Market constant, by its ordinal, to a small case number: GB to 1, ZA to 2,
 * AU to 3.
 */
package com.zaltelor.mobile.app.config;

import com.zaltelor.mobile.core.market.domain.data.MarketInfo;

public final class MarketSwitchMap {
    public static final int[] $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market = new int[MarketInfo.Market.values().length];

    static {
        int[] mapping = $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market;
        // Any market not assigned here keeps the array's default of 0.
        mapping[MarketInfo.Market.GB.ordinal()] = 1;
        mapping[MarketInfo.Market.ZA.ordinal()] = 2;
        mapping[MarketInfo.Market.AU.ordinal()] = 3;
    }
}

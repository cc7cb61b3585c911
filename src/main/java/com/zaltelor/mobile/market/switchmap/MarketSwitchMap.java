/*
 * Holds two lookup tables indexed by MarketInfo.Market ordinal, which are filled once when the
 * class initializes.
 */
package com.zaltelor.mobile.market.switchmap;

import com.zaltelor.mobile.core.market.domain.data.MarketInfo;

// Maps market ordinals to switch case indices.
public final class MarketSwitchMap {
  /**
   * Sized to the enum's length, so every ordinal is a valid index. ZA gives 1, AU gives 2, and
   * every other market stays 0, the array default.
   */
  public static final int[] $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market = new int[MarketInfo.Market.values().length];
  public static final int[] $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market$;

  static {
    $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market[MarketInfo.Market.ZA.ordinal()] = 1;
    $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market[MarketInfo.Market.AU.ordinal()] = 2;
    // The second table marks only ZA, with 1; AU and every other market read 0 here.
    $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market$ = new int[MarketInfo.Market.values().length];
    $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market$[MarketInfo.Market.ZA.ordinal()] = 1;
  }
}

/*
 * Builds, once when the class loads, a lookup table indexed by MarketInfo.Market ordinal that
 * gives GB, ZA and AU the values 1, 2 and 3.
 */
package com.zaltelor.mobile.signup.view.mapper;

import com.zaltelor.mobile.core.market.domain.data.MarketInfo;

public final class MarketSwitchMap {
  // Maps each market's ordinal to its case index in switches over MarketInfo.Market.
  public static final int[] $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market = new int[MarketInfo.Market.values().length];

  static {
    // The table is indexed by ordinal() at run time, so it still matches if the enum's order
    // changes. Any market other than these three keeps Java's default 0.
    $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market[MarketInfo.Market.GB.ordinal()] = 1;
    $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market[MarketInfo.Market.ZA.ordinal()] = 2;
    $SwitchMap$com$clearscore$mobile$core$market$domain$data$MarketInfo$Market[MarketInfo.Market.AU.ordinal()] = 3;
  }
}

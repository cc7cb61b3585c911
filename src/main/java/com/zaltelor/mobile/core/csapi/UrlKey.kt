/*
 * Pairs an API environment with a market; being a data class, equal pairs compare and hash alike.
 */
package com.zaltelor.mobile.core.csapi

import com.zaltelor.mobile.core.market.domain.data.MarketInfo

data class UrlKey(
    val environment: ApiEnvironment,
    val market: MarketInfo.Market,
)

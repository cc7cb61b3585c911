/*
 * Holds a URL value, optionally tagged with its environment and market, both defaulting to null.
 */
package com.zaltelor.mobile.core.csapi

import com.zaltelor.mobile.core.market.domain.data.MarketInfo

data class UrlValueInfo(
    val value: String,
    val environment: ApiEnvironment? = null,
    val market: MarketInfo.Market? = null,
)

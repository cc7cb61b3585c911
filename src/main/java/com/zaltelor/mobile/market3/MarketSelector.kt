/*
 * Selects a market by identifier, reporting completion or failure through Completable.
 */
package com.zaltelor.mobile.market3

import io.reactivex.Completable

interface MarketSelector {
    fun selectMarket(marketId: String): Completable
}

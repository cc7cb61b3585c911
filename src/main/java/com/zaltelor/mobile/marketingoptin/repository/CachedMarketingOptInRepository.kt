/*
 * Repository that fetches the opt-in config over the API once and then keeps it in memory. The
 * cache is checked when getMarketingOptInConfig is called, not when the Single is subscribed.
 */
package com.zaltelor.mobile.marketingoptin.repository

import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.marketingoptin.repository.model.MarketingOptInConfigDto
import io.reactivex.Single

class CachedMarketingOptInRepository(
    private val marketingOptInApi: MarketingOptInApi,
    private val schedulerProvider: SchedulerProvider
) : MarketingOptInRepository {

    /**
     * Stays null until the first fetch succeeds; a failed fetch leaves it null, so the next call
     * tries the network again.
     */
    private var cachedValue: MarketingOptInConfigDto? = null

    // Serves the cached config when present, otherwise fetches it and caches the result.
    override fun getMarketingOptInConfig(): Single<MarketingOptInConfigDto> =
        cachedValue?.toRxSingle() ?: getNetworkMarketingOptInConfig().doOnSuccess { cachedValue = it }

    /**
     * The request runs on the io scheduler and delivers on the main thread, so the caching
     * doOnSuccess also runs on the main thread.
     */
    private fun getNetworkMarketingOptInConfig(): Single<MarketingOptInConfigDto> = marketingOptInApi.getMarketingOptInConfig().subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.mainThread())
}

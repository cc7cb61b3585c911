/*
 * Fetches seasonal theme images from the network and keeps each successful DTO in memory, keyed by
 * band and market. fetchFromNetwork fills the map on success. fetchFromCache only reads the map
 * and fails when the key is missing. A cache hit therefore needs an earlier successful network
 * fetch on this same instance.
 */
package com.zaltelor.mobile.seasonal.image.data

import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.dashboard.domain.model.DashboardTab
import com.zaltelor.mobile.seasonal.image.SeasonalImageMapper
import com.zaltelor.mobile.seasonal.image.model.SeasonalImage
import com.zaltelor.mobile.seasonal.network.SeasonalImageDto
import com.zaltelor.mobile.seasonal.network.SeasonalImagesApi
import io.reactivex.Single

internal class SeasonalImageRepository(
    private val seasonalImagesApi: SeasonalImagesApi,
    private val schedulerProvider: SchedulerProvider,
    private val densityHelper: DensityProvider,
    private val seasonalImageMapper: SeasonalImageMapper
) : SeasonalImageDataSource {

    /**
     * In-memory only and keyed by band slug plus market, so entries are lost with this instance and
     * one band has separate entries per market.
     */
    private val imageCache: MutableMap<String, SeasonalImageDto> = HashMap()
    /**
     * Read once at construction and sent as the scale of every request.
     */
    private val densityBucket = densityHelper.getDensityQualifier()

    /**
     * retry(2) allows up to three requests in total. marketIso is not sent to the API; it only
     * forms the cache key and the signature.
     */
    override fun fetchFromNetwork(scoreband: DashboardTab, marketIso: String): Single<SeasonalImage> {
        return seasonalImagesApi
            .getTheme(
                system = "android",
                scale = densityBucket,
                scoreBand = scoreband.slug,
                preview = false
            )
            .retry(2)
            .subscribeOn(schedulerProvider.io())
            .doOnSuccess { imageCache[scoreband.slug + "/" + marketIso] = it }
            .map { seasonalImageMapper.toSeasonalImage(it, scoreband, false, marketIso) }
    }

    override fun fetchFromCache(scoreband: DashboardTab, marketIso: String): Single<SeasonalImage> {
        // The key format must match the one written on success, "slug/marketIso".
        return imageCache[scoreband.slug + "/" + marketIso]?.let {
            seasonalImageMapper.toSeasonalImage(it, scoreband, true, marketIso).toRxSingle()
        } ?: Single.error(RuntimeException("no cached seasonal image available"))
    }
}

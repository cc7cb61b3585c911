package com.zaltelor.mobile.seasonal.image

import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.dashboard.domain.DashboardMapper
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.dashboard.domain.model.DashboardTab
import com.zaltelor.mobile.dashboard.repository.DashboardRepository
import com.zaltelor.mobile.seasonal.image.data.SeasonalImageDataSource
import com.zaltelor.mobile.seasonal.image.model.SeasonalImage
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Provides the seasonal image for the user's score band.
 * Reads from the cache or from the network first, depending on the argument of [execute],
 * and falls back to the other source if the first one fails.
 */
internal class DefaultSeasonalImageProvider(
    private val imageRepository: SeasonalImageDataSource,
    private val dashboardRepository: DashboardRepository,
    private val dashboardMapper: DashboardMapper,
    private val marketProvider: MarketManager
) : SeasonalImageProvider {

    override fun execute(preferCache: Boolean): Single<SeasonalImage> {
        // A dashboard failure fails the whole Single; no image source is tried without a score
        // band.
        return dashboardRepository.getDashboard()
            .map(dashboardMapper::dtoToDashboardModel)
            .map(ScoreBandMapper)
            .flatMap { fetchWithFallback(preferCache, it, marketProvider.getMarket().isoCode) }
    }

    private fun fetchWithFallback(
        cacheFirst: Boolean,
        scoreBand: DashboardTab,
        isoCode: String
    ): Single<SeasonalImage> {
        // Deferring keeps each source from being queried until subscription, so the fallback
        // source is only queried when the first one errors.
        val fetchFromNetwork =
            Single.defer { imageRepository.fetchFromNetwork(scoreBand, isoCode) }
        val fetchFromCache =
            Single.defer { imageRepository.fetchFromCache(scoreBand, isoCode) }

        return if (cacheFirst) {
            // Any error from the first source is replaced by the second; if both fail, the second
            // source's error is emitted.
            fetchFromCache.onErrorResumeNext { fetchFromNetwork }
        } else {
            fetchFromNetwork.onErrorResumeNext { fetchFromCache }
        }
    }

    /**
     * A no-file dashboard always maps to Theta; otherwise the band comes from the credit report's
     * score band.
     */
    private object ScoreBandMapper : Function<DashboardData, DashboardTab> {
        override fun apply(t: DashboardData): DashboardTab {
            return if (t.isNoFile()) {
                DashboardTab.Theta
            } else {
                // Throws if creditReportInfo is null on a dashboard that has a file, failing the
                // Single.
                DashboardTab.fromScoreBand(t.creditReportInfo!!.scoreBand)
            }
        }
    }
}

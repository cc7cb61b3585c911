package com.zaltelor.mobile.seasonal.image.data

import com.zaltelor.mobile.dashboard.domain.model.DashboardTab
import com.zaltelor.mobile.seasonal.image.model.SeasonalImage
import io.reactivex.Single

/**
 * Both methods report failure as an error in the Single, which the provider uses to switch to the
 * other source.
 */
internal interface SeasonalImageDataSource {

    /**
     * Emit an error if no cached image is available
     */
    fun fetchFromCache(
        scoreBand: DashboardTab,
        isoCode: String
    ): Single<SeasonalImage>

    /**
     * Emit an [SeasonalImage] fetched from the network.
     * Emit an error if the request fails
     */
    fun fetchFromNetwork(
        scoreBand: DashboardTab,
        isoCode: String
    ): Single<SeasonalImage>
}

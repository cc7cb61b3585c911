/*
 * Contract that returns one SeasonalImage as a Single, cache-first unless preferCache is false.
 */
package com.zaltelor.mobile.seasonal.image

import com.zaltelor.mobile.seasonal.image.model.SeasonalImage
import io.reactivex.Single

interface SeasonalImageProvider {
    fun execute(preferCache: Boolean = true): Single<SeasonalImage>
}

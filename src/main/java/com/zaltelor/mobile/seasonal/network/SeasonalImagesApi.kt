/*
 * Declares the single theme request: a GET with four query parameters whose parsed
 * SeasonalImageDto arrives as an RxJava Single.
 */
package com.zaltelor.mobile.seasonal.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SeasonalImagesApi {
    /**
     * The path is resolved against the Retrofit base URL, and preview is sent as true or false.
     */
    @GET("mob/v1/mobile/theme")
    fun getTheme(
        @Query("system") system: String,
        @Query("scale") scale: String,
        @Query("scoreBand") scoreBand: String,
        @Query("preview") preview: Boolean
    ): Single<SeasonalImageDto>
}

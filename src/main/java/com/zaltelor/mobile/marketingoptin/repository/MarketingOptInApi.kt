/*
 * Retrofit interface for the endpoint that returns the opt-in config.
 */
package com.zaltelor.mobile.marketingoptin.repository

import com.zaltelor.mobile.marketingoptin.repository.model.MarketingOptInConfigDto
import io.reactivex.Single
import retrofit2.http.GET

interface MarketingOptInApi {

    /**
     * The path is relative to the base URL of the Retrofit instance.
     */
    @GET("mob/v1/mobile/gdpr")
    fun getMarketingOptInConfig(): Single<MarketingOptInConfigDto>
}

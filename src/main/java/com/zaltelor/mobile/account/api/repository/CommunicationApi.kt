/*
 * Declares the Retrofit endpoints that read and write the profile's marketing preferences as one
 * MarketingPreferencesDto.
 */
package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.MarketingPreferencesDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

internal interface CommunicationApi {

    /**
     * Completes without a body, so a caller must derive the new state from what it sent.
     */
    @PATCH("mob/v1/profile/marketing-preferences")
    fun patchMarketingPreferences(@Body preferences: MarketingPreferencesDto): Completable

    @GET("mob/v1/profile/marketing-preferences")
    fun getMarketingPreferences(): Single<MarketingPreferencesDto>
}

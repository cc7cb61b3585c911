/*
 * Retrofit definition of the single GET request that returns the country calling codes.
 */
package com.zaltelor.mobile.countrycodes.api

import com.zaltelor.mobile.countrycodes.dto.CountryCallingCodesDto
import io.reactivex.Single
import retrofit2.http.GET

interface CountryCallingCodesApi {
    @GET("mob/v1/profile/country-calling-codes")
    fun getCountryCallingCodes(): Single<CountryCallingCodesDto>
}

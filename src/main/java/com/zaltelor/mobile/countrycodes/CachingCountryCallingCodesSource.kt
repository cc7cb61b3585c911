/*
 * Wraps the country calling codes API in an in-memory cache that keeps the last successful
 * response for as long as this object lives.
 */
package com.zaltelor.mobile.countrycodes

import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.countrycodes.api.CountryCallingCodesApi
import com.zaltelor.mobile.countrycodes.dto.CountryCallingCodesDto
import io.reactivex.Single

class CachingCountryCallingCodesSource(
    private val countryCallingCodesApi: CountryCallingCodesApi,
    private val schedulerProvider: SchedulerProvider
) : CountryCallingCodesSource {

    /**
     * Set only on success, so a failed fetch leaves it null and the next call tries the API again.
     * It is read when fetchCountryCallingCodes is called, not when the returned Single is
     * subscribed.
     */
    private var cachedResults: CountryCallingCodesDto? = null

    // Serves the cached response when present, otherwise fetches it and keeps it for later calls.
    override fun fetchCountryCallingCodes(): Single<CountryCallingCodesDto> =
        cachedResults?.toRxSingle()
            ?: countryCallingCodesApi.getCountryCallingCodes()
                .subscribeOn(schedulerProvider.io())
                .doOnSuccess { cachedResults = it }

}

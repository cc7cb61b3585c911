/*
 * Contract for getting the country calling codes list as one RxJava Single.
 */
package com.zaltelor.mobile.countrycodes

import com.zaltelor.mobile.countrycodes.dto.CountryCallingCodesDto
import io.reactivex.Single

interface CountryCallingCodesSource {
    fun fetchCountryCallingCodes(): Single<CountryCallingCodesDto>
}

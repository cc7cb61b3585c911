/*
 * Single entry point for loading country calling codes as domain data.
 */
package com.zaltelor.mobile.countrycallingcodes.domain.usecase

import com.zaltelor.mobile.countrycallingcodes.domain.data.CountryCallingCodesData

import io.reactivex.Single

interface GetCountryCallingCodesUseCase {
    fun get(): Single<CountryCallingCodesData>
}

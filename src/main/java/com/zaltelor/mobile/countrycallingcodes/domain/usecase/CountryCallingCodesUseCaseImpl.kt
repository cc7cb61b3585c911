/*
 * Fetches the calling codes from the source and maps them to domain data on each subscription.
 * Subscription to the source is moved to the computation scheduler. There is no observeOn, so the
 * mapped result and any error reach subscribers on whatever thread the source emits on.
 */
package com.zaltelor.mobile.countrycallingcodes.domain.usecase

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.countrycallingcodes.domain.data.CountryCallingCodesData
import com.zaltelor.mobile.countrycallingcodes.domain.mapper.CountryCallingCodesMapper
import com.zaltelor.mobile.countrycodes.CountryCallingCodesSource

import io.reactivex.Single

class CountryCallingCodesUseCaseImpl(
  private val countryCallingCodesRepository: CountryCallingCodesSource,
  private val countryCallingCodesMapper: CountryCallingCodesMapper,
  private val schedulerProvider: SchedulerProvider
) : GetCountryCallingCodesUseCase {

  override fun get(): Single<CountryCallingCodesData> {
    return countryCallingCodesRepository
      .fetchCountryCallingCodes()
      .subscribeOn(schedulerProvider.computation())
      .map { countryCallingCodesMapper.dtoToCountryList(it) }
  }
}

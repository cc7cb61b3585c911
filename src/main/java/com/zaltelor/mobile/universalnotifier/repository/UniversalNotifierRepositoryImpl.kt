/*
 * Fetches the banner over the API on the IO scheduler and keeps each successful response in memory
 * for reuse by later calls.
 */
package com.zaltelor.mobile.universalnotifier.repository

import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.universalnotifier.dto.UniversalNotifierDto

import io.reactivex.Single

class UniversalNotifierRepositoryImpl(
  private val universalNotifierApi: UniversalNotifierApi,
  private val schedulerProvider: SchedulerProvider,
) : UniversalNotifierRepository {

  // Last successful response, reused instead of calling the API again.
  private var cachedBanner: UniversalNotifierDto? = null

  /**
   * The cache is read when this is called, not on subscribe. Errors never fill it, so a failed
   * fetch is retried on the next call.
   */
  override fun fetchBanner(): Single<UniversalNotifierDto> =
    cachedBanner?.toRxSingle() ?: fetchBannerFromApi()

  private fun fetchBannerFromApi(): Single<UniversalNotifierDto> =
    universalNotifierApi.fetchBanner()
      .subscribeOn(schedulerProvider.io())
      .doOnSuccess { cachedBanner = it }
}

/*
 * Loads the banner through the repository and maps the DTO to domain data; any repository error
 * passes through unchanged.
 */
package com.zaltelor.mobile.universalnotifier.usecase

import com.zaltelor.mobile.universalnotifier.repository.UniversalNotifierRepository
import com.zaltelor.mobile.universalnotifier.mapper.UniversalNotifierMapper
import com.zaltelor.mobile.universalnotifier.model.UniversalNotifierData

import io.reactivex.Single

class GetBannerUseCaseImpl(
  private val universalNotifierRepository: UniversalNotifierRepository,
  private val mapper: UniversalNotifierMapper,
) : GetBannerUseCase {

  /**
   * Caching happens in the repository, so repeated calls map the same cached DTO afresh each time.
   */
  override fun execute(): Single<UniversalNotifierData> =
    universalNotifierRepository.fetchBanner().map { mapper.mapUniversalNotifier(it) }
}

/*
 * Records the given onboarding version through the repository and hands back the repository's
 * Completable, with its completion and errors observed on the computation scheduler.
 */
package com.zaltelor.mobile.offers.onboarding.usecase

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.OfferRepository

/**
 * observeOn moves only the downstream signals, so the thread that runs the repository write is
 * left to the repository's Completable.
 */
internal class SetOnboardingSeenUseCaseImpl(
  private val repository: OfferRepository,
  private val schedulerProvider: SchedulerProvider,
) : SetOnboardingSeenUseCase {

  /**
   * Update that the user has completed the current offers onboarding version
   */
  override fun setOnboardingSeen(version: String): io.reactivex.Completable =
    repository.setOnboardingVersion(version)
      .observeOn(schedulerProvider.computation())
}

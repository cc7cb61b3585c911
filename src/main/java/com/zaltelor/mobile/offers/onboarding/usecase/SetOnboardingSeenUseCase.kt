package com.zaltelor.mobile.offers.onboarding.usecase

interface SetOnboardingSeenUseCase {
  /**
   * Update that the user has completed the current offers onboarding version
   */
  fun setOnboardingSeen(version: String): io.reactivex.Completable
}

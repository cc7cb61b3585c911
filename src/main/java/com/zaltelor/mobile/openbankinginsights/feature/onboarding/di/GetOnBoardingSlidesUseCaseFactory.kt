/*
 * Supplies the slide use case to the Dagger graph by delegating to OnBoardingModule on every get
 * call. If the module returns null, the precondition check fails with the given message.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding.di

import com.zaltelor.mobile.openbankinginsights.feature.onboarding.slides.GetOnBoardingSlidesUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class GetOnBoardingSlidesUseCaseFactory(
  private val module: OnBoardingModule
) : Factory<GetOnBoardingSlidesUseCase> {
  /**
   * Nothing is cached, so each get returns a new OnBoardingSlidesUseCaseImpl built by the module.
   */
  override fun `get`(): GetOnBoardingSlidesUseCase = provideGetOnBoardingSlidesUseCase(module)

  companion object {
    @JvmStatic
    fun create(module: OnBoardingModule): GetOnBoardingSlidesUseCaseFactory =
        GetOnBoardingSlidesUseCaseFactory(module)

    @JvmStatic
    fun provideGetOnBoardingSlidesUseCase(module: OnBoardingModule): GetOnBoardingSlidesUseCase =
        Preconditions.checkNotNull(module.provideGetOnBoardingSlidesUseCase(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}

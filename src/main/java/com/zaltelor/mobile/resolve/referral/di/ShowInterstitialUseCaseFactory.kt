/*
 * Provides ShowInterstitialUseCase to Dagger with no dependency beyond the module. get() asks
 * ResolveReferralModule for a new ShowInterstitialUseCaseImpl and checks that it is not null.
 * Since nothing is stored, each get() returns a separate instance.
 */
package com.zaltelor.mobile.resolve.referral.di

import com.zaltelor.mobile.resolve.referral.viewmodel.ShowInterstitialUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions

class ShowInterstitialUseCaseFactory(
  private val module: ResolveReferralModule
) : Factory<ShowInterstitialUseCase> {
  override fun get(): ShowInterstitialUseCase = provideShowInterstitialUseCase(module)

  companion object {
    @JvmStatic
    fun create(module: ResolveReferralModule): ShowInterstitialUseCaseFactory =
        ShowInterstitialUseCaseFactory(module)

    fun provideShowInterstitialUseCase(module: ResolveReferralModule): ShowInterstitialUseCase =
        Preconditions.checkNotNull(
            module.provideShowInterstitialUseCase(),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}

/*
 * Builds a TwoFactorStartViewModel for injection. It reads a TwoFactorAuth, a ProfileUseCase and a
 * TwoFactorAnalytics from their providers and passes them, in that order, to
 * TwoFactorModule.provideInitEnableViewModel. The providers are read only when get() runs, so each
 * call asks the module again.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactor.analytics.TwoFactorAnalytics
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorStartViewModel
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class InitEnableViewModelFactory(
  private val module: TwoFactorModule,
  private val param0: Provider<TwoFactorAuth>,
  private val param1: Provider<ProfileUseCase>,
  private val param2: Provider<TwoFactorAnalytics>,
) : Factory<TwoFactorStartViewModel> {
  override fun `get`(): TwoFactorStartViewModel = provideInitEnableViewModel(module, param0.get(),
      param1.get(), param2.get())

  public companion object {
    // @JvmStatic lets Java callers use create without going through the Companion reference.
    @JvmStatic
    public fun create(
      module: TwoFactorModule,
      param0: Provider<TwoFactorAuth>,
      param1: Provider<ProfileUseCase>,
      param2: Provider<TwoFactorAnalytics>,
    ): InitEnableViewModelFactory = InitEnableViewModelFactory(module, param0, param1, param2)

    public fun provideInitEnableViewModel(
      module: TwoFactorModule,
      param0: TwoFactorAuth,
      param1: ProfileUseCase,
      param2: TwoFactorAnalytics,
    ): TwoFactorStartViewModel =
        Preconditions.checkNotNull(module.provideInitEnableViewModel(param0,
        param1, param2), "Cannot return null from a non-@Nullable @Provides method")
  }
}

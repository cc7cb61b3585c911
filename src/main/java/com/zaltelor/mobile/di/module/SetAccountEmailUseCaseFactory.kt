/*
 * Supplies an EmailUpdater by reading an AccountUpdateUseCase from its provider on each get(). It
 * passes that use case to TwoFactorModule.provideSetAccountEmailUseCase, which wraps it in a
 * ProfileEmailUpdater.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactor.errors.EmailUpdater
import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SetAccountEmailUseCaseFactory(
  private val module: TwoFactorModule,
  private val param0: Provider<AccountUpdateUseCase>,
) : Factory<EmailUpdater> {
  override fun `get`(): EmailUpdater = provideSetAccountEmailUseCase(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: TwoFactorModule, param0: Provider<AccountUpdateUseCase>):
        SetAccountEmailUseCaseFactory = SetAccountEmailUseCaseFactory(module, param0)

    // Can be called without a factory instance. A null result from the module fails here with
    // NullPointerException instead of being returned.
    public fun provideSetAccountEmailUseCase(module: TwoFactorModule,
        param0: AccountUpdateUseCase): EmailUpdater =
        Preconditions.checkNotNull(module.provideSetAccountEmailUseCase(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}

/*
 * Yields a CacheClearTask by passing an AccountRepository, pulled from its provider on each get(),
 * to the module's provideProfileDeletionUseCase.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.AccountRepository
import com.zaltelor.mobile.settings2.CacheClearTask
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class CacheDependentFactory(
  private val module: NotificationsModule,
  private val param0: Provider<AccountRepository>
) : Factory<CacheClearTask> {
  /**
   * No result is kept, so a second get() asks the provider and the module again.
   */
  override fun get(): CacheClearTask = provideProfileDeletionUseCase(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: NotificationsModule,
        param0: Provider<AccountRepository>): CacheDependentFactory =
        CacheDependentFactory(module, param0)

    // Rejects a null module result with NullPointerException and this message.
    public fun provideProfileDeletionUseCase(module: NotificationsModule,
        param0: AccountRepository): CacheClearTask =
        Preconditions.checkNotNull(module.provideProfileDeletionUseCase(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}

/*
 * Supplies a NotificationsRepository by giving the module's provideNotificationsRepository a
 * MarketingPreferencesRepository fetched from the provider. Its output type is the input that
 * SnapshotFactory asks for.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.MarketingPreferencesRepository
import com.zaltelor.mobile.account.api.repository.NotificationsRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class CacheEntryFactory(
  private val module: NotificationsModule,
  private val param0: Provider<MarketingPreferencesRepository>
) : Factory<NotificationsRepository> {
  /**
   * Each call reads the provider anew and reruns the module method.
   */
  override fun get(): NotificationsRepository = provideNotificationsRepository(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: NotificationsModule,
        param0: Provider<MarketingPreferencesRepository>): CacheEntryFactory =
        CacheEntryFactory(module, param0)

    // A null from the module ends in NullPointerException with this message.
    public fun provideNotificationsRepository(module: NotificationsModule,
        param0: MarketingPreferencesRepository): NotificationsRepository =
        Preconditions.checkNotNull(module.provideNotificationsRepository(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
